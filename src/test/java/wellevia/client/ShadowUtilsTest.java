/*
 * Checks the shadow chunk iterator and IteratorAxis. makeShadowChunkIterator walks a ViewFrustum
 * of render distance 4 for a viewer at (8, 70, 8) at angle 0.0. With the distance at -1 or 48 it
 * yields every chunk, while 16 narrows it to a 5 by 11 by 5 block of chunks. IteratorAxis throws
 * once it has no positions left.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;

class ShadowUtilsTest {
    @AfterEach
    void restore() {
        // Under -1 the test sees every chunk returned; restoring it keeps this static setting out
        // of other tests.
        Shaders.shadowRenderDistance = -1.0F;
    }

    private static List<RenderChunk> shadowChunks(ViewFrustum frustum) {
        Entity viewer = new Entity();
        viewer.posX = 8;
        viewer.posY = 70;
        viewer.posZ = 8;
        List<RenderChunk> list = new ArrayList<>();
        ShadowUtils.makeShadowChunkIterator(new WorldClient(), 0.0, viewer, 4, frustum).forEachRemaining(list::add);
        return list;
    }

    @Test
    void shadowChunksFollowTheSunWithinTheShadowDistance() {
        ViewFrustum frustum = new ViewFrustum(4);
        assertEquals(frustum.renderChunks.length, shadowChunks(frustum).size());
        Shaders.shadowRenderDistance = 48.0F;
        assertEquals(frustum.renderChunks.length, shadowChunks(frustum).size());

        // Noon: the sun is straight up, so the chunks lie in a column around the viewer's chunk (0, 4, 0).
        Shaders.shadowRenderDistance = 16.0F;
        List<RenderChunk> chunks = shadowChunks(frustum);
        // Origins -32, -16, 0, 16 and 32 give five per horizontal axis, and eleven layers of 16
        // fit from 0 up to 160.
        assertEquals(5 * 11 * 5, chunks.size());
        for (RenderChunk chunk : chunks) {
            BlockPos pos = chunk.getPosition();
            assertTrue(Math.abs(pos.getX()) <= 32 && Math.abs(pos.getZ()) <= 32 && pos.getY() <= 160, pos.toString());
        }
    }

    @Test
    void axisIteratorShiftsItsPlaneAtEachStep() {
        List<BlockPos> list = new ArrayList<>();
        Iterator<BlockPos> it = new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(2, 1, 1), 1.0, 0.0);
        while (it.hasNext()) {
            BlockPos pos = it.next();
            list.add(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
        }
        // From (0,0,0) to (2,1,1) with 1.0 and 0.0, the second position moves one along x and one
        // along y together.
        assertEquals(List.of(new BlockPos(0, 0, 0), new BlockPos(1, 1, 0)), list);
        assertThrows(NoSuchElementException.class, it::next);
        // The first case stops before x reaches 2, so an end whose x equals the start's leaves
        // nothing to yield.
        assertFalse(new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(0, 1, 1), 0.0, 0.0).hasNext());
    }
}
