// Stand-in for the game's IImageBuffer (host program, see README): what a downloaded image passes through.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage parseUserSkin(BufferedImage image);

    void skinAvailable();
}
