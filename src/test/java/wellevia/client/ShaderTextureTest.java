package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

class ShaderTextureTest {
    @Test
    void defaultTextureGetsThreeTexturesAndCustomTextureBindsItToAUnit() {
        DefaultTexture texture = new DefaultTexture();
        MultiTexID multiTex = texture.getMultiTexID();
        assertSame(multiTex, texture.getMultiTexID());
        assertEquals(texture.getGlTextureId(), multiTex.base);
        assertEquals(3, java.util.stream.IntStream.of(multiTex.base, multiTex.norm, multiTex.spec).distinct().count());

        CustomTexture custom = new CustomTexture(2, "textures/noise.png", texture);
        assertEquals(2, custom.getTextureUnit());
        assertEquals("textures/noise.png", custom.getPath());
        assertSame(texture, custom.getTexture());
    }

    @Test
    void vertexAttribDescribesItsData() {
        SVertexAttrib attrib = new SVertexAttrib(10, 4, VertexFormatElement.EnumType.SHORT);
        assertEquals(10, attrib.index);
        assertEquals(4, attrib.count);
        assertSame(VertexFormatElement.EnumType.SHORT, attrib.type);
        assertEquals(0, attrib.offset);
    }
}
