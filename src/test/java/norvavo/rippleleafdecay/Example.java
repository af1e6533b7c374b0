/*
 * Runs the mod's startup and leaf tick handler against the stub server, with one static LEVEL
 * shared by every call. start initializes the mod and lets each registered listener add its
 * commands, and tick writes the new state before calling the mixin handler with the old one. main
 * runs each argument as a command, moves three leaves to distance 7, prints the scheduled ticks,
 * then ticks each scheduled position and prints the positions left.
 */
package norvavo.rippleleafdecay;

import java.util.Map;
import java.util.Random;

import norvavo.rippleleafdecay.mixin.LeavesBlockMixin;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Plays the server that hosts the mod.
public class Example {
    public static final ServerLevel LEVEL = new ServerLevel();

    public static Commands start() {
        new RippleLeafDecay().onInitialize();
        Commands commands = new Commands();
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(commands, null, null));
        return commands;
    }

    public static BlockState leaves(int distance) {
        return new BlockState(new LeavesBlock(), Map.of(LeavesBlock.DISTANCE, distance, LeavesBlock.PERSISTENT, false));
    }

    // A leaves tick's end, as Mixin weaves it.
    public static void tick(BlockState oldState, BlockState newState, BlockPos pos) throws Exception {
        // Stored first so the level already holds the new state when the handler runs, as at the
        // end of a real tick.
        LEVEL.setBlock(pos, newState, 3);
        var onTick = LeavesBlockMixin.class.getDeclaredMethods()[0];
        onTick.setAccessible(true);
        // The handler gets Random::nextInt as its random source and a callback that cannot be
        // cancelled.
        onTick.invoke(new LeavesBlockMixin(), oldState, LEVEL, pos, (RandomSource) new Random()::nextInt, new CallbackInfo("tick", false));
    }

    public static void main(String[] args) throws Exception {
        Commands commands = start();
        for (String command : args) {
            commands.execute(command, new CommandSourceStack());
        }
        // Leaves whose log was cut.
        for (int x = 1; x <= 3; x++) {
            tick(leaves(x), leaves(7), new BlockPos(x, 0, 0));
        }
        System.out.println("Ticks scheduled: " + LEVEL.scheduledTicks);
        for (BlockPos pos : LEVEL.scheduledTicks.keySet()) {
            tick(leaves(7), leaves(7), pos);
        }
        System.out.println("Leaves left: " + LEVEL.blocks.keySet());
    }
}
