// Stand-in for the game's IResource (host program, see README): an open resource.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
