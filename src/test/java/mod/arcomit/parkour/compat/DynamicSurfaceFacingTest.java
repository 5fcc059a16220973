/*
 * Checks the facing and blocking queries with the example moving structure registered. Players
 * stand at y 64 with a given x, z and yaw.
 */
package mod.arcomit.parkour.compat;

import static example.Example.*;
import static mod.arcomit.parkour.compat.DynamicSurfaceFacing.*;
import static net.minecraft.core.Direction.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DynamicSurfaceFacingTest {
    @Before
    public void addStructure() {
        // SOURCES is static, so each test starts with exactly this one structure.
        DynamicCollisions.SOURCES.add(STRUCTURE);
    }

    @After
    public void clearSources() {
        // Clearing keeps the static list from growing across tests or leaking into other test
        // classes.
        DynamicCollisions.SOURCES.clear();
    }

    @Test
    public void hang() {
        // Yaw -90 looks along +x (east) and yaw 180 along -z (north).
        assertEquals(EAST, hangDirection(player(0.5, 0.5, -90)));
        assertEquals(NORTH, hangDirection(player(0.5, 0.5, 180)));
    }

    @Test
    public void climb() {
        assertEquals(NORTH, climbDirection(player(0.5, 0.5, 180)));
    }

    @Test
    public void run() {
        assertEquals(EAST, runDirection(player(0.5, 0.5, 0)));
        assertEquals(NORTH, runDirection(player(0.5, 0.5, -90)));
        // Yaw 220 looks along about (0.64, 0, -0.77), mostly north, yet EAST is expected.
        assertEquals(EAST, runDirection(player(0.7, 0.5, 220)));
    }

    @Test
    public void wallSide() {
        assertTrue(wallOnLeft(player(0.5, 0.5, 0), EAST));
        assertFalse(wallOnLeft(player(0.5, 0.5, 90), NORTH));
    }

    @Test
    public void blocked() {
        // This differs from the next case only in x 0.7, which puts the player's box edge at x
        // 1.0, the face of the stone at x 1.
        assertTrue(blockedAhead(player(0.7, 0.5, -90), null));
        assertFalse(blockedAhead(player(0.5, 0.5, -90), null));
        assertTrue(blockedAhead(player(0.5, 0.3, 180), null));
    }
}
