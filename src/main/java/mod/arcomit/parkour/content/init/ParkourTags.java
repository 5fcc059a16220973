/*
 * Block tag keys that sensors pass to collision scans as skip tags; a block carrying one is never
 * counted as touched.
 */
package mod.arcomit.parkour.content.init;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** The mod's tags. */
public final class ParkourTags {
    private ParkourTags() {}

    public static final class Blocks {
        public static final TagKey<Block> SCAFFOLDING_BLOCKS = new TagKey<>("parkour:scaffolding_blocks");
        public static final TagKey<Block> COMMON_IGNORED_BLOCKS = new TagKey<>("parkour:common_ignored_blocks");
    }
}
