// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LeavesBlock;

public record BlockState(LeavesBlock getBlock, Map<Property<?>, Object> values) {
    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        var copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, copy);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        // Removes decayed leaves without dropping items, unlike Minecraft, which drops their loot
        // first.
        if (getValue(LeavesBlock.DISTANCE) == 7 && !getValue(LeavesBlock.PERSISTENT)) level.blocks.remove(pos);
    }

    public static class Property<T> {
    }
}
