// Stand-in for the game's ImageBufferDownload (host program, see README): passes the image on as it is.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements IImageBuffer {
    @Override
    public BufferedImage parseUserSkin(BufferedImage image) {
        // The game redraws skins into 64x64 images.
        return image;
    }

    @Override
    public void skinAvailable() {
    }
}
