// Stand-in for Minecraft's Commands and Brigadier.
package net.minecraft.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

public class Commands {
    private final Literal root = literal("");

    public static Literal literal(String name) {
        return new Literal(name, new HashMap<>());
    }

    public void register(Literal command) {
        root.then(command);
    }

    public int execute(String input, CommandSourceStack source) {
        // Unlike Brigadier, which parses arguments and throws CommandSyntaxException, this stub
        // only accepts an exact registered word sequence.
        if (!root.commands.containsKey(input)) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return root.commands.get(input).applyAsInt(() -> source);
    }

    public interface Context {
        CommandSourceStack getSource();
    }

    public record Literal(String name, Map<String, ToIntFunction<Context>> commands) {
        public Literal then(Literal child) {
            child.commands.forEach((words, command) -> commands.put((child.name + " " + words).trim(), command));
            return this;
        }

        public Literal executes(ToIntFunction<Context> command) {
            commands.put("", command);
            return this;
        }
    }
}
