/*
 * Runs after each scheduled leaf tick to make decay ripple outward. When a leaf has just lost its
 * connection, another tick is scheduled with a delay that grows with its old distance. When that
 * tick arrives and the leaf is still disconnected, the random tick is run at once instead of
 * waiting for chance.
 */
package norvavo.rippleleafdecay.mixin;

import norvavo.rippleleafdecay.RippleLeafDecay;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LeavesBlock.class)
public class LeavesBlockMixin {

    @Inject(method = "tick", at = @At("RETURN"))
    private void onTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // When disabled, leaf ticks behave as in the unmodified game.
        if (!RippleLeafDecay.CONFIG.modEnabled) return;

        if (state.hasProperty(LeavesBlock.DISTANCE)) {
            // state is the value from before the tick; the world lookup below sees what the tick
            // just wrote.
            int oldDistance = state.getValue(LeavesBlock.DISTANCE);
            BlockState newState = level.getBlockState(pos);
            int newDistance = newState.getValue(LeavesBlock.DISTANCE);

            if (oldDistance < 7 && newDistance == 7) {
                // For example, old distance 3 with multiplier 2 gives 6, and padding 0–5 gives a
                // delay of 6 to 11 ticks.
                int baseDelay = oldDistance * RippleLeafDecay.CONFIG.delayMultiplier;
                int finalDelay = baseDelay + random.nextInt(RippleLeafDecay.CONFIG.randomPaddingBounds + 1);

                // Distance 7 makes the scheduled tick land in the branch below.
                level.setBlock(pos, newState.setValue(LeavesBlock.DISTANCE, 7), 3);
                // The scheduled tick re-enters this method with distance already 7.
                level.scheduleTick(pos, newState.getBlock(), finalDelay);
            } else if (oldDistance == 7 && newDistance == 7) {
                // Persistent leaves are exempt from decay.
                if (!newState.getValue(LeavesBlock.PERSISTENT)) {
                    newState.randomTick(level, pos, random);
                }
            }
        }
    }
}
