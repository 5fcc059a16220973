// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public record BlockState(boolean isSolid, Set<TagKey<Block>> tags) {
    public static final BlockState AIR = new BlockState(false, Set.of());

    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }
    /**
     * Ignores level and position; Minecraft asks the block's own suffocation rule.
     */
    public boolean isSuffocating(Level level, BlockPos pos) { return isSolid; }
}
