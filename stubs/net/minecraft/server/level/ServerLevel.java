// Stand-in for Minecraft's server world.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, Integer> scheduledTicks = new LinkedHashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state, int flags) {
        // Ignores flags, so none of Minecraft's neighbour updates or client syncing happen.
        blocks.put(pos, state);
    }

    public void scheduleTick(BlockPos pos, Object block, int delay) {
        scheduledTicks.put(pos, delay);
    }
}
