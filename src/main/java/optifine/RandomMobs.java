package optifine;

import net.minecraft.util.ResourceLocation;

public class RandomMobs {
    private static final String PREFIX_TEXTURES_ENTITY = "textures/entity/";
    private static final String PREFIX_MCPATCHER_MOB = "mcpatcher/mob/";

    /** textures/entity/NAME gives mcpatcher/mob/NAME; null for a texture that is not an entity's. */
    public static ResourceLocation getMcpatcherLocation(ResourceLocation loc) {
        String path = loc.getResourcePath();
        if (!path.startsWith(PREFIX_TEXTURES_ENTITY)) {
            return null;
        }
        return new ResourceLocation(loc.getResourceDomain(), PREFIX_MCPATCHER_MOB + path.substring(PREFIX_TEXTURES_ENTITY.length()));
    }

    /** NAME.png with index 2 gives NAME2.png; null for a path with no extension. */
    public static ResourceLocation getLocationIndexed(ResourceLocation loc, int index) {
        String path = loc.getResourcePath();
        int pos = path.lastIndexOf('.');
        if (pos < 0) {
            return null;
        }
        return new ResourceLocation(loc.getResourceDomain(), path.substring(0, pos) + index + path.substring(pos));
    }
}
