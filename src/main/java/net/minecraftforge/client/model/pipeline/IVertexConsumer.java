/*
 * Sink that exposes its vertex format and receives quad-level tint, orientation and colored
 * settings, plus per-element vertex values through put.
 */
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
    VertexFormat getVertexFormat();
    void setQuadTint( int tint );
    void setQuadOrientation( EnumFacing orientation );
    void setQuadColored();
    void put( int element, float... data );
}
