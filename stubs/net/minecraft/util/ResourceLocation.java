package net.minecraft.util;

// Stand-in for the game's ResourceLocation (host program, see README): the path of a game resource.
public class ResourceLocation {
    private final String resourcePath;

    public ResourceLocation(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getResourcePath() {
        return resourcePath;
    }
}
