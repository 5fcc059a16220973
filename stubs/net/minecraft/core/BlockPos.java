// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Each position here is a new object; Minecraft's stream reuses one mutable position.
     */
    public static Stream<BlockPos> betweenClosedStream(AABB box) {
        BlockPos min = containing(box.minX(), box.minY(), box.minZ());
        BlockPos max = containing(box.maxX(), box.maxY(), box.maxZ());
        return IntStream.rangeClosed(min.x, max.x).boxed().flatMap(x -> IntStream.rangeClosed(min.y, max.y).boxed()
                .flatMap(y -> IntStream.rangeClosed(min.z, max.z).mapToObj(z -> new BlockPos(x, y, z))));
    }

    public BlockPos relative(Direction d) { return new BlockPos(x + d.getStepX(), y + d.getStepY(), z + d.getStepZ()); }
}
