// Stand-in for the game's IResourceManager (host program, see README): only the type this project names.
package net.minecraft.client.resources;

public interface IResourceManager {
}
