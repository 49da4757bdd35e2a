// Stand-in for Brigadier's double argument (host stand-in, see README).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class DoubleArgumentType implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    @Override
    public Double parse(String token) {
        try {
            return Double.parseDouble(token);
        } catch (NumberFormatException e) {
            // Bad input gives null in this stub, where Brigadier's parser throws a syntax
            // exception instead.
            return null;
        }
    }
}
