/*
 * Holds a render chunk and builds its ContainerLocalRenderInformation only when first requested,
 * passing null and 0 for the other constructor arguments.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy
{
    private RenderChunk renderChunk;
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;

    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo()
    {
        // created on first use after the chunk was set
        if (isNull(this.renderInfo))
        {
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, 0);
        }

        return this.renderInfo;
    }

    public void setRenderChunk(RenderChunk renderChunk)
    {
        this.renderChunk = renderChunk;
        // Dropping the cached info makes the next getRenderInfo build one for this chunk instead
        // of returning the previous chunk's.
        this.renderInfo = null;
    }

    public RenderChunk getRenderChunk()
    {
        return this.renderChunk;
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }
}
