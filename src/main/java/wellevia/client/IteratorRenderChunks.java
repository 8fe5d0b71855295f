package wellevia.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class IteratorRenderChunks implements Iterator<RenderChunk> {
    private Map<BlockPos, RenderChunk> chunks = new HashMap<>();
    private IteratorAxis iteratorAxis;
    private RenderChunk next;

    public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos posStart, BlockPos posEnd, int width, int height) {
        for (RenderChunk renderChunk : viewFrustum.renderChunks) {
            BlockPos pos = renderChunk.getPosition();
            this.chunks.put(new BlockPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4), renderChunk);
        }
        BlockPos min = new BlockPos(Math.min(posStart.getX(), posEnd.getX()) - width, Math.min(posStart.getY(), posEnd.getY()) - height, Math.min(posStart.getZ(), posEnd.getZ()) - width);
        BlockPos max = new BlockPos(Math.max(posStart.getX(), posEnd.getX()) + width + 1, Math.max(posStart.getY(), posEnd.getY()) + height + 1, Math.max(posStart.getZ(), posEnd.getZ()) + width + 1);
        this.iteratorAxis = new IteratorAxis(min, max, 0.0, 0.0);
        this.findNext();
    }

    private void findNext() {
        this.next = null;
        while (this.next == null && this.iteratorAxis.hasNext()) {
            this.next = this.chunks.get(this.iteratorAxis.next());
        }
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public RenderChunk next() {
        if (this.next == null) {
            throw new NoSuchElementException();
        }
        RenderChunk renderChunk = this.next;
        this.findNext();
        return renderChunk;
    }
}
