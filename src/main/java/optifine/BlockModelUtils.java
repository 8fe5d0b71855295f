/*
 * Builds a baked block model that shows one texture sprite on each of the six cube faces. A sprite
 * name is first resolved in the block texture atlas. Then, for each facing, one full-size quad is
 * baked through FaceBakery and put in its own list. Those per-face lists and an empty general list
 * go into a SimpleBakedModel. Static int and String tables, filled once by the static initializer,
 * supply the loop start, UV array size, UV slot indices, rotation and boolean flags used while
 * baking.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils
{
    private static int[] intConstants;
    private static String[] stringConstants;

    /**
     * Resolves the sprite by name in the blocks texture map and delegates to the sprite overload,
     * with the tint index passed through unchanged.
     */
    public static IBakedModel makeModelCube( final String spriteName, final int tintIndex )
    {
        final TextureAtlasSprite textureAtlasSprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite( spriteName );
        return makeModelCube( textureAtlasSprite, tintIndex );
    }

    public static IBakedModel makeModelCube( final TextureAtlasSprite textureAtlasSprite, final int tintIndex )
    {
        // Stays empty, so every quad of the model is bound to a face.
        final List<BakedQuad> generalQuads = new ArrayList<BakedQuad>();
        final EnumFacing[] values = EnumFacing.values();
        final List<List<BakedQuad>> faceQuads = new ArrayList<List<BakedQuad>>( values.length );
        int i = BlockModelUtils.intConstants[0];
        "".length();
        if ( "  ".length() < 0 )
        {
            return null;
        }
        // Walks EnumFacing.values() in declared order, so each facing's list lands at the position
        // matching its place in the enum.
        while ( !isGreaterOrEqual( i, values.length ) )
        {
            final EnumFacing enumFacing = values[i];
            final List<BakedQuad> quads = new ArrayList<BakedQuad>();
            // Each face list holds exactly one quad.
            quads.add( makeBakedQuad( enumFacing, textureAtlasSprite, tintIndex ) );
            faceQuads.add( quads );
            ++i;
        }
        // Both boolean arguments read intConstants[1], the length of a one-space string, so both
        // are true.
        return new SimpleBakedModel( generalQuads, faceQuads, ( BlockModelUtils.intConstants[1] != 0 ), ( BlockModelUtils.intConstants[1] != 0 ), textureAtlasSprite, ItemCameraTransforms.DEFAULT );
    }

    private static BakedQuad makeBakedQuad( final EnumFacing enumFacing, final TextureAtlasSprite textureAtlasSprite, final int tintIndex )
    {
        // The corners 0 and 16 span a whole block in model units, so every quad lies on the cube's
        // outer surface.
        final Vector3f vector3f = new Vector3f( 0.0f, 0.0f, 0.0f );
        final Vector3f vector3f2 = new Vector3f( 16.0f, 16.0f, 16.0f );
        // Slots [1], [3] and [4] are 1, 2 and 3, so the array length from intConstants[2] must
        // exceed every index written here. The values 0, 0, 16, 16 map the face onto the sprite's
        // full 16x16 area.
        final float[] array = new float[BlockModelUtils.intConstants[2]];
        array[BlockModelUtils.intConstants[0]] = 0.0f;
        array[BlockModelUtils.intConstants[1]] = 0.0f;
        array[BlockModelUtils.intConstants[3]] = 16.0f;
        array[BlockModelUtils.intConstants[4]] = 16.0f;
        final BlockFaceUV blockFaceUV = new BlockFaceUV( array, BlockModelUtils.intConstants[0] );
        // The face texture name is the stored prefix followed by the facing's lowercase name, such
        // as "north".
        final BlockPartFace blockPartFace = new BlockPartFace( enumFacing, tintIndex, String.valueOf( new StringBuilder( BlockModelUtils.stringConstants[BlockModelUtils.intConstants[0]] ).append( enumFacing.getName() ) ), blockFaceUV );
        return new FaceBakery().makeBakedQuad( vector3f, vector3f2, blockPartFace, textureAtlasSprite, enumFacing, ModelRotation.X0_Y0, null, BlockModelUtils.intConstants[0] != 0, BlockModelUtils.intConstants[1] != 0 );
    }

    // Base64-decodes the input and XORs each character with the repeating key
    private static String format( String input, final String key )
    {
        // The input is Base64-decoded as UTF-8 text before the XOR pass.
        input = new String( Base64.getDecoder().decode( input.getBytes( StandardCharsets.UTF_8 ) ), StandardCharsets.UTF_8 );
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyChar = BlockModelUtils.intConstants[0];
        final char[] inputChars = input.toCharArray();
        final int n = inputChars.length;
        int n2 = BlockModelUtils.intConstants[0];
        while ( isLess( n2, n ) )
        {
            final char c = inputChars[n2];
            // The key index wraps by modulo, so with a three-character key, input position 3
            // reuses key character 0.
            sb.append( ( char ) ( c ^ keyChars[keyChar % keyChars.length] ) );
            ++keyChar;
            ++n2;
        }
        return String.valueOf( sb );
    }

    private static boolean isGreaterOrEqual( final int n, final int n2 )
    {
        return n >= n2;
    }

    /**
     * Ints must be filled first, because initStringConstants sizes its array from intConstants and
     * calls format, which reads them too.
     */
    static
    {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isLess( final int n, final int n2 )
    {
        return n < n2;
    }

    private static void initIntConstants()
    {
        ( BlockModelUtils.intConstants = new int[5] )[0] = ((0x1d ^ 0x3d ^ ( 5 ^ 0x33 )) & (0x73 ^ 0x63 ^ ( 0x27 ^ 0x21 ) ^ -" ".length()));
        // Slots 1, 3 and 4 come from string lengths: 1, 2 and 3.
        BlockModelUtils.intConstants[1] = " ".length();
        BlockModelUtils.intConstants[2] = (0x8F ^ 0xCF ^ ( 0x2E ^ 0x6A ));
        BlockModelUtils.intConstants[3] = "  ".length();
        BlockModelUtils.intConstants[4] = "   ".length();
    }

    /**
     * Creates a one-entry table, sized by intConstants[1], whose only entry is produced by format.
     */
    private static void initStringConstants()
    {
        ( BlockModelUtils.stringConstants = new String[BlockModelUtils.intConstants[1]] )[BlockModelUtils.intConstants[0]] = format( "", "" );
    }
}
