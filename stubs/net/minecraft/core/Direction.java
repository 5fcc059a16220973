// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> HORIZONTAL = List.of(NORTH, EAST, SOUTH, WEST);
    private final BlockPos normal;

    Direction(int x, int y, int z) {
        normal = new BlockPos(x, y, z);
    }

    public BlockPos getNormal() { return normal; }
    public int getStepX() { return normal.x(); }
    public int getStepY() { return normal.y(); }
    public int getStepZ() { return normal.z(); }
    public Direction getClockWise() { return HORIZONTAL.get((HORIZONTAL.indexOf(this) + 1) % 4); }
    public Direction getCounterClockWise() { return HORIZONTAL.get((HORIZONTAL.indexOf(this) + 3) % 4); }

    public static Direction getNearest(double x, double y, double z) {
        return Arrays.stream(values()).max(Comparator.comparingDouble(d -> x * d.getStepX() + y * d.getStepY() + z * d.getStepZ())).get();
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists here; Minecraft's Plane also has VERTICAL.
         */
        HORIZONTAL;

        public Iterator<Direction> iterator() { return Direction.HORIZONTAL.iterator(); }
    }
}
