package net.minecraft.client.resources;

import java.io.InputStream;

// Stand-in for the game's IResource (host program, see README): an open resource.
public interface IResource {
    InputStream getInputStream();
}
