// Stand-in for the game's FaceBakery (host program, see README): bakes one face of a box into a quad.
// The stand-in draws nothing and the callers pass no rotation, so rotations are not applied.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {
    public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing,
            ModelRotation modelRotationIn, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
        float[] from = {posFrom.x / 16.0F, posFrom.y / 16.0F, posFrom.z / 16.0F};
        float[] to = {posTo.x / 16.0F, posTo.y / 16.0F, posTo.z / 16.0F};
        int[] offset = {facing.getFrontOffsetX(), facing.getFrontOffsetY(), facing.getFrontOffsetZ()};
        int axis = offset[0] != 0 ? 0 : offset[1] != 0 ? 1 : 2;
        int a = (axis + 1) % 3;
        int b = (axis + 2) % 3;
        float[] uvs = face.blockFaceUV.uvs;
        int[] vertexData = new int[28];
        for (int i = 0; i < 4; i++) {
            boolean highA = i == 1 || i == 2;
            boolean highB = i >= 2;
            float[] pos = new float[3];
            pos[axis] = offset[axis] > 0 ? to[axis] : from[axis];
            pos[a] = highA ? to[a] : from[a];
            pos[b] = highB ? to[b] : from[b];
            int j = i * 7;
            vertexData[j] = Float.floatToRawIntBits(pos[0]);
            vertexData[j + 1] = Float.floatToRawIntBits(pos[1]);
            vertexData[j + 2] = Float.floatToRawIntBits(pos[2]);
            // Every shaded face gets 0.8 grey here; the game picks by direction: 0.5 down, 1.0 up,
            // 0.8 north and south, 0.6 east and west.
            vertexData[j + 3] = shade ? 0xFFCCCCCC : -1;
            vertexData[j + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(highA ? uvs[2] : uvs[0]));
            vertexData[j + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(highB ? uvs[3] : uvs[1]));
        }
        return new BakedQuad(vertexData, face.tintIndex, facing);
    }
}
