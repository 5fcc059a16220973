// Plays the game's part: a still wall, and another mod's moving structure turned 20 degrees.
package example;

import static mod.arcomit.parkour.compat.DynamicSurfaceFacing.*;

import java.util.Map;
import java.util.Set;

import mod.arcomit.parkour.compat.DynamicCollisionSource;
import mod.arcomit.parkour.compat.DynamicCollisions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Registers the turned structure in DynamicCollisions.SOURCES, places a player with yaw 180 beside
 * the still wall, and prints every DynamicSurfaceFacing query, passing null to blockedAhead.
 */
public final class Example {
    private static final BlockState STONE = new BlockState(true, Set.of());
    public static final Level LEVEL = new Level(Map.of(new BlockPos(1, 64, 0), STONE, new BlockPos(1, 65, 0), STONE,
            new BlockPos(100, 64, 99), STONE, new BlockPos(100, 65, 99), STONE));
    public static final MovingStructure STRUCTURE =
            new MovingStructure(new Vec3(100.5, 64, 100.5), new Vec3(0.5, 64, 0.5), (float) Math.toRadians(20));

    /** Stand-in for another mod's structure, turned yaw radians about Y. */
    public record MovingStructure(Vec3 anchor, Vec3 origin, float yaw) implements DynamicCollisionSource {
        public Vec3 toLocal(Vec3 world) { return world.subtract(origin).yRot(-yaw).add(anchor); }
        public Vec3 toWorld(Vec3 local) { return local.subtract(anchor).yRot(yaw).add(origin); }
    }

    public static Player player(double x, double z, float yaw) { return new Player(LEVEL, new Vec3(x, 64, z), yaw); }

    public static void main(String[] args) {
        DynamicCollisions.SOURCES.add(STRUCTURE);
        Player player = player(0.5, 0.5, 180);
        var run = runDirection(player);
        System.out.println("hang " + hangDirection(player) + ", climb " + climbDirection(player)
                + ", run " + run + ", on left " + wallOnLeft(player, run) + ", blocked " + blockedAhead(player, null));
    }
}
