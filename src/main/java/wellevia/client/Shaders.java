package wellevia.client;

import org.lwjgl.opengl.GL11;

import optifine.Config;
import optifine.Lang;

public class Shaders {
    public static final String packNameNone = "(none)";
    public static final String packNameDefault = "(default)";

    public static float sunPathRotation = 0.0F;
    /** Distance in blocks within which chunks cast shadows; not above zero: no limit. */
    public static float shadowRenderDistance = -1.0F;

    public static int configAntialiasingLevel = 0;
    public static boolean configNormalMap = true;
    public static boolean configSpecularMap = true;
    public static float configRenderResMul = 1.0F;
    public static float configShadowResMul = 1.0F;
    public static float configHandDepthMul = 0.125F;
    public static boolean configCloudShadow = true;
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Old Hand Light", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 0);
    public static boolean configTweakBlockDamage = false;
    public static boolean configShadowClipFrustrum = true;

    /** The GL error code, logged with location when there is one. */
    public static int checkGLError(String location) {
        int err = GL11.glGetError();
        if (err != GL11.GL_NO_ERROR) {
            Config.warn("OpenGL error " + err + " at " + location);
        }
        return err;
    }

    public static float getShadowRenderDistance() {
        return shadowRenderDistance;
    }

    public static String translate(String key, String def) {
        return Lang.get(key, def);
    }

    public static String getEnumShaderOption(EnumShaderOption eso) {
        switch (eso) {
            case ANTIALIASING: return Integer.toString(configAntialiasingLevel);
            case NORMAL_MAP: return Boolean.toString(configNormalMap);
            case SPECULAR_MAP: return Boolean.toString(configSpecularMap);
            case RENDER_RES_MUL: return Float.toString(configRenderResMul);
            case SHADOW_RES_MUL: return Float.toString(configShadowResMul);
            case HAND_DEPTH_MUL: return Float.toString(configHandDepthMul);
            case CLOUD_SHADOW: return Boolean.toString(configCloudShadow);
            case OLD_HAND_LIGHT: return configOldHandLight.getUserValue();
            case OLD_LIGHTING: return configOldLighting.getUserValue();
            case TWEAK_BLOCK_DAMAGE: return Boolean.toString(configTweakBlockDamage);
            case SHADOW_CLIP_FRUSTRUM: return Boolean.toString(configShadowClipFrustrum);
            default: return null;
        }
    }
}
