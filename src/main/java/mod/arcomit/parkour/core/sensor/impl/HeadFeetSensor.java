/*
 * Wall check for climbing and running: a head box from 1.4 to 1.8 and a feet box from 0 to 0.4
 * above the feet, both reaching 0.3 toward direction, must each touch a solid block outside the
 * common ignored tag.
 */
package mod.arcomit.parkour.core.sensor.impl;

import java.util.List;

import mod.arcomit.parkour.content.init.ParkourTags;
import mod.arcomit.parkour.core.sensor.Sensor;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Senses a wall at head and feet, for climbing and running. */
public final class HeadFeetSensor extends Sensor {
    private HeadFeetSensor() {}

    public static List<AABB> getBoxes(Player player, Direction direction) {
        return List.of(box(player, direction, 1.4, 1.8), box(player, direction, 0.0, 0.4));
    }

    public static boolean isValidCollision(Player player, Direction direction) {
        return allCollide(player, getBoxes(player, direction), ParkourTags.Blocks.COMMON_IGNORED_BLOCKS);
    }
}
