package mod.arcomit.parkour.compat;

import java.util.function.UnaryOperator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** A moving structure whose blocks stand in the same level at local positions. */
public interface DynamicCollisionSource {
    Vec3 toLocal(Vec3 world);

    Vec3 toWorld(Vec3 local);

    default UnaryOperator<Vec3> sensorTransform(Player player) {
        return pos -> toWorld(toLocal(player.position()).add(pos.subtract(player.position())));
    }
}
