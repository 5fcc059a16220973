/*
 * Arm-hang ledge check at eye level: one box from 1.4 to 1.7 above the feet, reaching 0.3 toward
 * direction, must touch a solid block outside the scaffolding tag.
 */
package mod.arcomit.parkour.core.sensor.impl;

import java.util.List;

import mod.arcomit.parkour.content.init.ParkourTags;
import mod.arcomit.parkour.core.sensor.Sensor;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Senses a ledge at eye height, for arm-hanging. */
public final class ArmhangEyeSensor extends Sensor {
    private ArmhangEyeSensor() {}

    /**
     * With feet at y 64, this box spans y 65.401 to 65.699.
     */
    public static List<AABB> getBoxes(Player player, Direction direction) {
        return List.of(box(player, direction, 1.4, 1.7));
    }

    public static boolean isValidCollision(Player player, Direction direction) {
        return allCollide(player, getBoxes(player, direction), ParkourTags.Blocks.SCAFFOLDING_BLOCKS);
    }
}
