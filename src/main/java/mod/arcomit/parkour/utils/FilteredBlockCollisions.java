/*
 * Lazily yields a caller-built result for each solid, non-skipped block a box overlaps, optionally
 * only suffocating ones. The shape passed on is always the full unit cube, and nothing is scanned
 * until hasNext or next runs.
 */
package mod.arcomit.parkour.utils;

import java.util.Iterator;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** Lazily yields the solid blocks that intersect a box, bar a skipped tag. */
public final class FilteredBlockCollisions<T> implements Iterator<T> {
    private final Iterator<T> results;

    public FilteredBlockCollisions(Level level, @Nullable Player player, AABB box, boolean onlySuffocatingBlocks,
            @Nullable TagKey<Block> skip, BiFunction<BlockPos, AABB, T> resultProvider) {
        results = BlockPos.betweenClosedStream(box).filter(pos -> {
            var state = level.getBlockState(pos);
            // The cube test is needed because the floored range also takes blocks the box only
            // touches: maxX 2.0 includes x 2, whose cube starts at 2.0 and fails the strict
            // overlap.
            return state.isSolid() && (!onlySuffocatingBlocks || state.isSuffocating(level, pos))
                    && (skip == null || !state.is(skip)) && new AABB(pos).intersects(box);
        }).map(pos -> resultProvider.apply(pos, new AABB(pos))).iterator();
    }

    public boolean hasNext() {
        return results.hasNext();
    }

    public T next() {
        return results.next();
    }
}
