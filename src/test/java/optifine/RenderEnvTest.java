/*
 * Checks the per-thread render environment, which holds a block's id, its metadata and whether its
 * quads are a breaking overlay. Also checks the lazily built render info, the cube model with one
 * quad per face, and a small byte cache addressed by world coordinates around an offset.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import org.junit.jupiter.api.Test;

class RenderEnvTest {
    @Test
    void renderEnvCachesPerBlockAndResets() {
        new Minecraft(null);
        BlockPos pos = new BlockPos(1, 2, 3);
        RenderEnv env = RenderEnv.getInstance(null, new BlockStateBase(Blocks.water, 5), pos);
        // Water's block id is 9, and the state carries metadata 5.
        assertEquals(9, env.getBlockId());
        assertEquals(5, env.getMetadata());
        // A plain quad with 28 zeroed vertex ints, tint -1, facing up.
        BakedQuad quad = new BakedQuad(new int[28], -1, EnumFacing.UP);
        // An empty list has no quad to judge, so it decides nothing.
        assertFalse(env.isBreakingAnimation(Collections.emptyList()));
        assertTrue(env.isBreakingAnimation(new BreakingFour(quad, null)));
        // the first quad decided
        assertTrue(env.isBreakingAnimation(quad));
        // the same thread gets the same object, reset for the next block
        IBlockState stone = () -> Blocks.stone;
        RenderEnv next = RenderEnv.getInstance(null, stone, pos);
        assertSame(env, next);
        assertEquals(1, next.getBlockId());
        assertEquals(0, next.getMetadata());
        // The reset cleared the stored answer, so a plain quad now decides false.
        assertFalse(next.isBreakingAnimation());
        assertFalse(next.isBreakingAnimation(Collections.singletonList(quad)));
    }

    @Test
    void renderInfoBuiltOncePerChunk() {
        RenderInfoLazy lazy = new RenderInfoLazy();
        RenderGlobal.ContainerLocalRenderInformation info = lazy.getRenderInfo();
        assertSame(info, lazy.getRenderInfo());
        // Setting a chunk, even null, drops the cached info, so the next call builds a new one.
        lazy.setRenderChunk(null);
        assertNotSame(info, lazy.getRenderInfo());
    }

    @Test
    void modelCubeHasAQuadPerFace() {
        new Minecraft(null);
        IBakedModel model = BlockModelUtils.makeModelCube("minecraft:blocks/glass", 3);
        assertTrue(model.getGeneralQuads().isEmpty());
        for (EnumFacing facing : EnumFacing.values()) {
            assertEquals(1, model.getFaceQuads(facing).size());
        }
    }

    @Test
    void cacheLocalByte() {
        // A 2 by 2 by 2 cache placed at (10, 20, 30). A cell that was never set reads -1.
        CacheLocalByte cache = new CacheLocalByte(2, 2, 2);
        cache.setOffset(10, 20, 30);
        assertEquals(-1, cache.get(11, 21, 31));
        // setLast writes into the cell most recently read, here (11, 21, 31).
        cache.setLast((byte)7);
        assertEquals(7, cache.get(11, 21, 31));
        assertEquals(-1, cache.get(12, 20, 30));
        cache.resetCache();
        assertEquals(-1, cache.get(11, 21, 31));
    }
}
