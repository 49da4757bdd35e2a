// Stand-in for Brigadier's argument type (host stand-in, see README): null when the token does not parse.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String token);
}
