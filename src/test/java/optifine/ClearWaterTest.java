/*
 * Checks that the clear-water update marks each water column for redraw, and that the colour fader
 * eases towards its target over time. The fader keeps its last colour when the new target is
 * close.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Session;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ClearWaterTest {
    @Test
    void waterColumnsNearThePlayerAreMarkedDirty() {
        Minecraft mc = new Minecraft(null);
        mc.session = new Session("Tester", "", "", "legacy");
        mc.joinWorld();
        List<int[]> marked = new ArrayList<>();
        // The anonymous World records each vertical mark instead of redrawing, so the test can see
        // which columns were touched.
        World world = new World() {
            @Override
            public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
                marked.add(new int[] {x, z, y1, y2});
            }
        };
        // one column: stone, then water from y 2 to 4; another column of stone only
        world.setBlockState(new BlockPos(5, 1, 6), Blocks.stone.getDefaultState());
        for (int y = 2; y <= 4; y++) {
            world.setBlockState(new BlockPos(5, y, 6), Blocks.water.getDefaultState());
        }
        world.setBlockState(new BlockPos(7, 1, 7), Blocks.stone.getDefaultState());
        // the closing log line starts with a hidden (null) text, after the columns are marked
        assertThrows(NullPointerException.class, () -> ClearWater.updateWaterOpacity(null, world));
        assertEquals(1, marked.size());
        // Only the water column is marked: x 5, z 6, from the first water block at y 2 up to 5,
        // one above the top water block at 4.
        assertArrayEquals(new int[] {5, 6, 2, 5}, marked.get(0));
    }

    @Test
    void colorFaderMovesPartWay() throws InterruptedException {
        CustomColorFader fader = new CustomColorFader();
        Vec3 first = fader.getColor(0.0, 0.0, 0.0);
        assertEquals(0.0, first.xCoord);
        Thread.sleep(50);
        // Starting from black, the fader covers only part of the way to (1, 0.5, 0) after 50 ms.
        // Every channel moves by the same fraction, so y is half of x.
        Vec3 step = fader.getColor(1.0, 0.5, 0.0);
        assertTrue(step.xCoord > 0.0 && step.xCoord < 1.0, "x " + step.xCoord);
        assertEquals(step.xCoord / 2, step.yCoord, 1e-9);
        Thread.sleep(5);
        // already close to the target: kept
        assertSame(step, fader.getColor(step.xCoord + 0.001, step.yCoord, 0.0));
    }
}
