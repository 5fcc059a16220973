// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record Player(Level level, Vec3 position, float yRot) {
    public float getYRot() { return yRot; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

    public Direction getDirection() {
        Vec3 look = Vec3.directionFromRotation(0.0f, yRot);
        return Direction.getNearest(look.x, look.y, look.z);
    }

    /**
     * Always a fixed standing box; in Minecraft it shrinks when the player crouches or swims.
     */
    public AABB getBoundingBox() {
        return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
    }
}
