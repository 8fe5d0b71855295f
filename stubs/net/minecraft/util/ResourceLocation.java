// Stand-in for the game's ResourceLocation (host program, see README): a resource's domain and path
// ("domain:path", the domain "minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation {
    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
        this.resourceDomain = resourceDomainIn == null || resourceDomainIn.isEmpty() ? "minecraft" : resourceDomainIn.toLowerCase();
        this.resourcePath = resourcePathIn;
    }

    public ResourceLocation(String resourceName) {
        this(resourceName.contains(":") ? resourceName.substring(0, resourceName.indexOf(':')) : null,
            resourceName.substring(resourceName.indexOf(':') + 1));
    }

    public String getResourceDomain() {
        return this.resourceDomain;
    }

    public String getResourcePath() {
        return this.resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation r = (ResourceLocation)o;
        return this.resourceDomain.equals(r.resourceDomain) && this.resourcePath.equals(r.resourcePath);
    }

    @Override
    public int hashCode() {
        return 31 * this.resourceDomain.hashCode() + this.resourcePath.hashCode();
    }

    @Override
    public String toString() {
        return this.resourceDomain + ":" + this.resourcePath;
    }
}
