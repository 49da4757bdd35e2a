// Stand-in for Brigadier's dispatcher (host stand-in, see README): walks the registered tree token by token.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Command<S> command = null;
        for (String token : input.trim().split(" +")) {
            // The first node whose parse accepts the token wins, in registration order; Brigadier
            // instead takes a matching literal ahead of any argument node.
            ArgumentBuilder<S, ?> match = nodes.stream().filter(n -> n.parse(token) != null).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + input));
            context.arguments.put(match.name(), match.parse(token));
            nodes = match.arguments;
            command = match.command;
        }
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.run(context);
    }
}
