package mod.arcomit.parkour.compat;

import net.minecraft.world.phys.AABB;

/** A moving structure's block that a sensor touched; its box is local. */
public record DynamicBlockHit(DynamicCollisionSource source, AABB localBox) {}
