/*
 * Finds a block of a moving structure that a world-space sensor box touches. Each source that
 * passes the filter is tried in turn, and the first hit the hit filter accepts is returned, or
 * null.
 */
package mod.arcomit.parkour.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import mod.arcomit.parkour.utils.FilteredBlockCollisions;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** Finds the moving structures' blocks that a sensor touches. */
public final class DynamicCollisions {
    /**
     * Shared, mutable static list with no locking; sources are scanned in list order, so earlier
     * ones win.
     */
    public static final List<DynamicCollisionSource> SOURCES = new ArrayList<>();

    private DynamicCollisions() {}

    public static @Nullable DynamicBlockHit findSensorCollision(Level level, Player player, AABB box,
            @Nullable TagKey<Block> skip, Predicate<DynamicCollisionSource> sourceFilter) {
        return findSensorCollision(level, player, box, skip, sourceFilter, hit -> true);
    }

    public static @Nullable DynamicBlockHit findSensorCollision(Level level, Player player, AABB box,
            @Nullable TagKey<Block> skip, Predicate<DynamicCollisionSource> sourceFilter,
            Predicate<DynamicBlockHit> hitFilter) {
        for (DynamicCollisionSource source : SOURCES) {
            if (!sourceFilter.test(source)) continue;
            // The transform applied to the player's own position gives toWorld(toLocal(position)),
            // which is that position when the two invert each other. The box therefore moves by
            // toLocal(position) minus position and is not rotated; a toLocal that adds (100, 0,
            // 100) moves it that far.
            var hits = new FilteredBlockCollisions<DynamicBlockHit>(level, player,
                    box.move(source.toLocal(source.sensorTransform(player).apply(player.position())).subtract(player.position())),
                    false, skip, (pos, shape) -> new DynamicBlockHit(source, shape));
            while (hits.hasNext()) {
                DynamicBlockHit hit = hits.next();
                if (hitFilter.test(hit)) return hit;
            }
        }
        return null;
    }

    /**
     * Grows the box only horizontally, by reach toward direction, so UP and DOWN leave it
     * unchanged; EAST with reach 0.5 raises maxX by 0.5.
     */
    public static @Nullable DynamicBlockHit findRelaxedSensorCollision(Level level, Player player, AABB box,
            Direction direction, double reach, @Nullable TagKey<Block> skip) {
        return findSensorCollision(level, player,
                box.expandTowards(direction.getStepX() * reach, 0.0, direction.getStepZ() * reach), skip, source -> true);
    }
}
