// Stand-in for Minecraft's leaves block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState.Property;

/**
 * Carries only the two property keys, with none of Minecraft's leaf behaviour.
 */
public class LeavesBlock {
    public static final Property<Integer> DISTANCE = new Property<>();
    public static final Property<Boolean> PERSISTENT = new Property<>();
}
