package ixdaren.initclt.util.misc;

import static ixdaren.initclt.TestGame.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

import org.junit.jupiter.api.Test;

class TPAuraTest {

    @Test
    void stepsStayWithinTheirLengthsAndTheRange() throws Exception {
        Minecraft mc = TestGame.start();
        List<Vec3> path = new ArrayList<>();
        List<Vec3> points = new ArrayList<>();
        String out = output(() -> TPAura.tpToLocation(100.0, 10.0, 2.0, path, points, new BlockPos(10, 70, 0)));
        // 6 blocks up with at most 2 a step: three steps, though 10 blocks across would take one
        assertEquals(3, path.size());
        assertEquals(3, out.split("\n").length);
        assertEquals(2, points.size());
        Vec3 first = path.get(0);
        assertEquals(66.0, first.yCoord);
        assertEquals(10.5, mc.thePlayer.posX);

        List<Vec3> far = new ArrayList<>();
        assertEquals("", output(() -> TPAura.tpToLocation(100.0, 10.0, 2.0, far, far, new BlockPos(500, 70, 0))));
        assertTrue(far.isEmpty());
        assertEquals(10.5, mc.thePlayer.posX);
    }
}
