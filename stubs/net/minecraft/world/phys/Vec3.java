// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atLowerCornerOf(BlockPos pos) { return new Vec3(pos.x(), pos.y(), pos.z()); }

    public static Vec3 directionFromRotation(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        return new Vec3(0, -Math.sin(pitch), Math.cos(pitch)).yRot((float) -Math.toRadians(yRot));
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
    public double horizontalDistanceSqr() { return x * x + z * z; }

    /**
     * A zero vector gives NaN parts here; Minecraft returns the zero vector for near-zero length.
     */
    public Vec3 normalize() {
        double length = Math.sqrt(dot(this));
        return new Vec3(x / length, y / length, z / length);
    }

    public Vec3 yRot(float radians) {
        double cos = Math.cos(radians), sin = Math.sin(radians);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }
}
