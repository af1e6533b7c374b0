/*
 * Checks, through the Example harness, that startup writes a default config and that reload takes
 * a valid file but keeps the old value on a broken one, then that the tick handler schedules
 * nothing for leaves going from distance 3 to 5, schedules a tick when they reach 7, and removes
 * them on a tick at 7.
 */
package norvavo.rippleleafdecay;

import static norvavo.rippleleafdecay.Example.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

import org.junit.Test;

public class RippleLeafDecayTest {
    @Test
    public void startAndReload() throws Exception {
        Path file = Path.of("config/ripple_leaf_decay.json");
        // Deleted so that start has to write the default file.
        Files.deleteIfExists(file);
        var commands = start();
        assertTrue(Files.readString(file).contains("\"delayMultiplier\": 2"));
        Files.writeString(file, "{\"delayMultiplier\": 3}");
        commands.execute("rippleleafdecay reload", new CommandSourceStack());
        assertEquals(3, RippleLeafDecay.CONFIG.delayMultiplier);
        Files.writeString(file, "{");
        commands.execute("rippleleafdecay reload", new CommandSourceStack());
        assertEquals(3, RippleLeafDecay.CONFIG.delayMultiplier);
    }

    @Test
    public void leavesRipple() throws Exception {
        // Reset because startAndReload can leave delayMultiplier at 3.
        RippleLeafDecay.CONFIG = new RippleLeafDecay.Config();
        var pos = new BlockPos(0, 0, 0);
        tick(leaves(3), leaves(5), pos);
        assertTrue(LEVEL.scheduledTicks.isEmpty());
        tick(leaves(3), leaves(7), pos);
        int delay = LEVEL.scheduledTicks.get(pos);
        assertTrue(delay >= 6 && delay <= 11);
        tick(leaves(7), leaves(7), pos);
        assertNull(LEVEL.getBlockState(pos));
    }
}
