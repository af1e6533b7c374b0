package norvavo.rippleleafdecay;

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
        Files.deleteIfExists(file);
        var commands = Example.start();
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
        RippleLeafDecay.CONFIG = new RippleLeafDecay.Config();
        BlockPos pos = new BlockPos(0, 0, 0);
        Example.tick(Example.leaves(3), Example.leaves(5), pos);
        int delay = Example.LEVEL.scheduledTicks.get(pos);
        assertTrue(delay >= 6 && delay <= 11);
        Example.tick(Example.LEVEL.getBlockState(pos), Example.leaves(7), pos);
        assertNull(Example.LEVEL.getBlockState(pos));
    }
}
