// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks come only from a fixed map, not Minecraft's chunk storage.
 */
public record Level(Map<BlockPos, BlockState> blocks) {
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
}
