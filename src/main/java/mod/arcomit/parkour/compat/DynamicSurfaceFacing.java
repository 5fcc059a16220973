/*
 * Picks which horizontal side of the player holds a wall to hang on, climb or run along, treating
 * ordinary block walls and walls from dynamic collision sources differently. Each public query
 * probes the four horizontal directions through wallCandidate, which builds a Candidate holding
 * the world wall normal, whether it came from a dynamic source, and a squared gap. Static walls
 * are judged by the player's block-aligned facing, while dynamic walls are judged by the angle
 * between the horizontal look vector and the wall normal, split at 45 degrees. The class keeps no
 * state.
 */
package mod.arcomit.parkour.compat;

import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import mod.arcomit.parkour.content.init.ParkourTags;
import mod.arcomit.parkour.core.sensor.impl.ArmhangEyeSensor;
import mod.arcomit.parkour.core.sensor.impl.ArmhangTopSensor;
import mod.arcomit.parkour.core.sensor.impl.HeadFeetSensor;
import mod.arcomit.parkour.utils.FilteredBlockCollisions;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Chooses horizontal movement actions from both dynamic and static surface orientation.
 */
public final class DynamicSurfaceFacing {

    /**
     * Cosine of 45 degrees, about 0.7071: a dynamic wall whose normal is within 45 degrees of the
     * look vector counts as in front, otherwise as at the side.
     */
    private static final double FRONT_DOT = Math.sqrt(0.5);
    /**
     * Nudges the 45-degree threshold so a normal at exactly 45 degrees passes both the front test
     * in frontDirection and the side test in runDirection.
     */
    private static final double ANGLE_EPSILON = 1.0e-12;

    private DynamicSurfaceFacing() {}

    public static @Nullable Direction hangDirection(Player player) {
        return frontDirection(player, true);
    }

    public static @Nullable Direction climbDirection(Player player) {
        return frontDirection(player, false);
    }

    /**
     * A static wall wins only in the exact facing direction; otherwise the dynamic wall whose
     * normal lies closest to the look vector is taken, if within 45 degrees. Static walls on other
     * sides are ignored, so the result is null when nothing qualifies.
     */
    private static @Nullable Direction frontDirection(Player player, boolean hanging) {
        Direction facing = player.getDirection();
        Candidate facingCandidate = wallCandidate(player, facing, hanging);
        if (facingCandidate != null && !facingCandidate.dynamic()) return facing;

        Vec3 look = horizontalLook(player);
        Direction best = null;
        double bestDot = FRONT_DOT - ANGLE_EPSILON;
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Reuses the facing candidate already built instead of probing the sensors a second
            // time.
            Candidate candidate = direction == facing
                    ? facingCandidate
                    : wallCandidate(player, direction, hanging);
            if (candidate == null || !candidate.dynamic()) continue;
            double dot = look.dot(candidate.normal());
            if (dot > bestDot) {
                bestDot = dot;
                best = direction;
            }
        }
        return best;
    }

    /**
     * Static walls count only directly left or right of the facing, dynamic walls only when their
     * normal is at least 45 degrees from the look vector, in front or behind, hence the absolute
     * dot. Equal squared gaps go to the left direction over any earlier one, so static walls 0.25
     * away on both sides yield left.
     */
    public static @Nullable Direction runDirection(Player player) {
        Direction facing = player.getDirection();
        Direction right = facing.getClockWise();
        Direction left = facing.getCounterClockWise();
        Vec3 look = horizontalLook(player);
        Candidate best = null;
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            Candidate candidate = wallCandidate(player, direction, false);
            if (candidate == null) continue;
            if (candidate.dynamic()
                    ? Math.abs(look.dot(candidate.normal())) > FRONT_DOT + ANGLE_EPSILON
                    : direction != right && direction != left) continue;
            if (best == null
                    || candidate.distanceSquared() < best.distanceSquared()
                    || candidate.distanceSquared() == best.distanceSquared() && direction == left) {
                best = candidate;
            }
        }
        return best == null ? null : best.direction();
    }

    /** Tells whether the wall found in the given direction lies on the player's left. */
    public static boolean wallOnLeft(Player player, Direction direction) {
        Candidate candidate = wallCandidate(player, direction, false);
        // Without a dynamic wall the block-aligned rule applies: the counter-clockwise neighbour
        // of the facing is the left side.
        if (candidate == null || !candidate.dynamic()) {
            return direction == player.getDirection().getCounterClockWise();
        }
        // Example: yaw 0 gives look (0, 0, 1); a wall to the east has normal (1, 0, 0), so 1 * 1 -
        // 0 * 0 = 1 > 0 means left, matching east as the counter-clockwise neighbour of south.
        Vec3 look = horizontalLook(player);
        Vec3 normal = candidate.normal();
        // +Y cross product distinguishes wall-left from wall-right.
        return look.z * normal.x - look.x * normal.z > 0.0;
    }

    /** Checks for a static collision straight ahead and for dynamic collisions whose sensor direction matches. */
    public static boolean blockedAhead(Player player, @Nullable TagKey<Block> skipTag) {
        Vec3 look = horizontalLook(player);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Shrunk 0.001 inside the player's bounds, the box reaches out only 0.05 toward this
            // direction, so a hit means something within that short step on this side.
            AABB box = player.getBoundingBox().deflate(0.001)
                    .expandTowards(direction.getStepX() * 0.05, 0.0, direction.getStepZ() * 0.05);
            if (direction == player.getDirection() && hasStaticCollision(player, box, skipTag)) return true;
            DynamicBlockHit hit = DynamicCollisions.findSensorCollision(
                    player.level(), player, box, skipTag,
                    source -> direction == CollisionGeometry.sensorDirection(
                            look, player.position(), source.sensorTransform(player)));
            if (hit != null) return true;
        }
        return false;
    }

    /**
     * Returns null when the sensor reports no valid collision on this side or nothing is found in
     * its box. Hanging tries the eye sensor box before the top one and skips scaffolding; other
     * moves use the head-and-feet box and skip the common ignored blocks. A static block in the
     * box takes precedence over any dynamic source.
     */
    private static @Nullable Candidate wallCandidate(Player player, Direction direction, boolean hanging) {
        TagKey<Block> skip;
        AABB box;
        if (hanging) {
            skip = ParkourTags.Blocks.SCAFFOLDING_BLOCKS;
            if (ArmhangEyeSensor.isValidCollision(player, direction)) box = ArmhangEyeSensor.getBoxes(player, direction).getFirst();
            else if (ArmhangTopSensor.isValidCollision(player, direction)) box = ArmhangTopSensor.getBoxes(player, direction).getFirst();
            else return null;
        } else {
            if (!HeadFeetSensor.isValidCollision(player, direction)) return null;
            box = HeadFeetSensor.getBoxes(player, direction).getFirst();
            skip = ParkourTags.Blocks.COMMON_IGNORED_BLOCKS;
        }

        if (hasStaticCollision(player, box, skip)) {
            // Squared gap to the neighbouring block's near face, measured as for dynamic walls.
            // Standing at the own block's centre gives 0.25.
            double gap = CollisionGeometry.faceDistance(player.position(),
                    new AABB(player.blockPosition().relative(direction)), direction);
            return new Candidate(direction, Vec3.atLowerCornerOf(direction.getNormal()), false,
                    gap * gap);
        }

        // Hanging uses the plain sensor search filtered by facesPlayer; other moves use the
        // relaxed search.
        DynamicBlockHit hit = hanging
                ? DynamicCollisions.findSensorCollision(
                        player.level(), player, box, skip,
                        source -> true,
                        candidate -> facesPlayer(player, direction, candidate))
                : DynamicCollisions.findRelaxedSensorCollision(
                        player.level(), player, box, direction, 0.3, skip);
        if (hit == null) return null;
        DynamicCollisionSource source = hit.source();
        Vec3 pivot = player.position();
        Vec3 local = source.toLocal(pivot);
        UnaryOperator<Vec3> sensorTransform = source.sensorTransform(player);
        // Pushing the world direction through the sensor transform as the difference of two
        // transformed points cancels any translation and leaves only the turned direction.
        Vec3 sensorFacing = sensorTransform.apply(pivot.add(Vec3.atLowerCornerOf(direction.getNormal())))
                .subtract(sensorTransform.apply(pivot));
        // Moving that vector into the source's local frame and taking its nearest axis picks the
        // face of the local box being probed.
        Vec3 localFacing = source.toLocal(pivot.add(sensorFacing)).subtract(local);
        Direction face = Direction.getNearest(localFacing.x, localFacing.y, localFacing.z);
        // The face normal returns to world space the same way, as a difference of two points, then
        // is normalized.
        Vec3 normal = source.toWorld(local.add(Vec3.atLowerCornerOf(face.getNormal()))).subtract(source.toWorld(local)).normalize();
        // An almost vertical world normal, as on a tipped source, gives no usable horizontal wall
        // direction.
        if (normal.horizontalDistanceSqr() < 1.0e-8) return null;
        Vec3 horizontalNormal = new Vec3(normal.x, 0.0, normal.z).normalize();
        double gap = CollisionGeometry.faceDistance(local, hit.localBox(), face);
        // Negative gaps clamp to 0 before squaring, so such walls rank as nearest in runDirection.
        return new Candidate(direction, horizontalNormal, true, Math.max(0.0, gap) * Math.max(0.0, gap));
    }

    /**
     * Uses the same sensor-to-local face choice as wallCandidate and rejects a hit whose face
     * distance falls below -0.001, leaving a small tolerance for a pivot resting on the face.
     */
    private static boolean facesPlayer(Player player, Direction direction, DynamicBlockHit hit) {
        DynamicCollisionSource source = hit.source();
        Vec3 pivot = player.position();
        Vec3 local = source.toLocal(pivot);
        UnaryOperator<Vec3> transform = source.sensorTransform(player);
        Vec3 toward = transform.apply(pivot.add(Vec3.atLowerCornerOf(direction.getNormal())))
                .subtract(transform.apply(pivot));
        Vec3 localToward = source.toLocal(pivot.add(toward)).subtract(local);
        Direction face = Direction.getNearest(localToward.x, localToward.y, localToward.z);
        return CollisionGeometry.faceDistance(local, hit.localBox(), face) >= -0.001;
    }

    /**
     * True as soon as the filtered iterator yields one shape, meaning a block outside the skip tag
     * collides with the box.
     */
    private static boolean hasStaticCollision(Player player, AABB box, @Nullable TagKey<Block> skip) {
        return new FilteredBlockCollisions<>(
                player.level(), player, box, false, skip, (pos, shape) -> shape).hasNext();
    }

    /**
     * Pitch 0 keeps the vector flat and of unit length; yaw 0 gives (0, 0, 1).
     */
    private static Vec3 horizontalLook(Player player) {
        return Vec3.directionFromRotation(0.0f, player.getYRot());
    }

    /**
     * normal points from the player toward the wall in the horizontal plane; distanceSquared is
     * the squared gap used to rank walls.
     */
    private record Candidate(Direction direction, Vec3 normal, boolean dynamic, double distanceSquared) {}
}
