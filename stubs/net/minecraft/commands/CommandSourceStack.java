// Stand-in for Minecraft's console command source.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // Prints the text and ignores broadcastToAdmins, which in Minecraft also informs
        // operators.
        System.out.println(message.get().getString());
    }
}
