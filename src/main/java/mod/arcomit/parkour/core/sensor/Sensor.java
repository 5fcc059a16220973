/*
 * Base helpers for sensors: they build boxes from the player's bounding box stretched toward a
 * horizontal direction, and check whether each box touches a non-skipped solid block, either still
 * or in a moving structure.
 */
package mod.arcomit.parkour.core.sensor;

import java.util.List;

import mod.arcomit.parkour.compat.DynamicCollisions;
import mod.arcomit.parkour.utils.FilteredBlockCollisions;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** Base of the sensors: boxes beside the player that must all touch a block. */
public abstract class Sensor {
    /**
     * bottom and top are heights above the feet. With feet at y 64, bottom 1.4 and top 1.8 give y
     * 65.401 to 65.799 after the 0.001 shrink, and the box then grows 0.3 toward direction.
     */
    protected static AABB box(Player player, Direction direction, double bottom, double top) {
        AABB body = player.getBoundingBox();
        return new AABB(body.minX(), body.minY() + bottom, body.minZ(), body.maxX(), body.minY() + top, body.maxZ())
                .deflate(0.001).expandTowards(direction.getStepX() * 0.3, 0.0, direction.getStepZ() * 0.3);
    }

    /**
     * An empty list counts as colliding; a box passes if either the still scan or any moving
     * structure finds a block.
     */
    protected static boolean allCollide(Player player, List<AABB> boxes, TagKey<Block> skip) {
        return boxes.stream().allMatch(box -> new FilteredBlockCollisions<>(
                player.level(), player, box, false, skip, (pos, shape) -> shape).hasNext()
                || DynamicCollisions.findSensorCollision(player.level(), player, box, skip, source -> true) != null);
    }
}
