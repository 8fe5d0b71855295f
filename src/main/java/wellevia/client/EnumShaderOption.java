package wellevia.client;

import java.util.Locale;

public enum EnumShaderOption {
    ANTIALIASING,
    NORMAL_MAP,
    SPECULAR_MAP,
    RENDER_RES_MUL,
    SHADOW_RES_MUL,
    HAND_DEPTH_MUL,
    CLOUD_SHADOW,
    OLD_HAND_LIGHT,
    OLD_LIGHTING,
    TWEAK_BLOCK_DAMAGE,
    SHADOW_CLIP_FRUSTRUM;

    /** The language key of the option's name. */
    public String getResourceKey() {
        return "shaders.option." + this.name().toLowerCase(Locale.ROOT);
    }
}
