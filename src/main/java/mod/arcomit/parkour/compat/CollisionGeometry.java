/*
 * Geometry for wall checks: maps a look vector onto a transformed frame's horizontal axes and
 * measures a point's gap to a box face.
 */
package mod.arcomit.parkour.compat;

import java.util.function.UnaryOperator;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Geometry of the dynamic wall checks. */
final class CollisionGeometry {
    private CollisionGeometry() {}

    /**
     * With an identity transform, look (0, 0, 1) gives SOUTH; y is passed as 0, so only the
     * horizontal parts of the look count.
     */
    static Direction sensorDirection(Vec3 look, Vec3 pivot, UnaryOperator<Vec3> transform) {
        Vec3 origin = transform.apply(pivot);
        return Direction.getNearest(look.dot(transform.apply(pivot.add(1.0, 0.0, 0.0)).subtract(origin)), 0.0,
                look.dot(transform.apply(pivot.add(0.0, 0.0, 1.0)).subtract(origin)));
    }

    /**
     * This is the gap left before reaching the face that is met when moving along face. For
     * example, point x 0.8, minX 1.0 and EAST give 0.2.
     */
    static double faceDistance(Vec3 point, AABB box, Direction face) {
        return switch (face) {
            case EAST -> box.minX() - point.x;
            case WEST -> point.x - box.maxX();
            case UP -> box.minY() - point.y;
            case DOWN -> point.y - box.maxY();
            case SOUTH -> box.minZ() - point.z;
            case NORTH -> point.z - box.maxZ();
        };
    }
}
