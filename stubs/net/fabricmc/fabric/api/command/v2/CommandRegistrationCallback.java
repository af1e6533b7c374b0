// Stand-in for Fabric API's command event.
package net.fabricmc.fabric.api.command.v2;

import java.util.ArrayList;

import net.minecraft.commands.Commands;

public interface CommandRegistrationCallback {
    Event EVENT = new Event();

    void register(Commands dispatcher, Object registryAccess, Object environment);

    /**
     * Unlike Fabric API's Event, this is a plain listener list with no invoker.
     */
    class Event extends ArrayList<CommandRegistrationCallback> {
        public void register(CommandRegistrationCallback listener) {
            add(listener);
        }
    }
}
