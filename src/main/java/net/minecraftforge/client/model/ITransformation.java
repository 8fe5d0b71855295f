/*
 * Contract that exposes a transformation's 4x4 matrix and how it remaps faces and per-face vertex
 * indices.
 */
package net.minecraftforge.client.model;

import javax.vecmath.Matrix4f;

import net.minecraft.util.EnumFacing;

public interface ITransformation
{
    Matrix4f getMatrix();

    EnumFacing rotate( EnumFacing facing );

    int rotate( EnumFacing facing, int vertexIndex );
}
