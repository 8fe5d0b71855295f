/*
 * Checks that cape images are padded onto a larger canvas with their pixels kept in place. Also
 * checks that downloading a cape does nothing for a nameless player but fails for a named one.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.awt.image.BufferedImage;
import java.util.UUID;
import net.minecraft.client.entity.AbstractClientPlayer;
import org.junit.jupiter.api.Test;

class CapeUtilsTest {
    @Test
    void parseCapePadsToTheCapeSize() {
        // 22 by 17 fits inside 64 by 32, so that size is kept. The pixel at (3, 4) stays where it
        // was, and the added area is 0, fully transparent.
        BufferedImage small = new BufferedImage(22, 17, BufferedImage.TYPE_INT_ARGB);
        small.setRGB(3, 4, 0xFF112233);
        BufferedImage cape = CapeUtils.parseCape(small);
        assertEquals(64, cape.getWidth());
        assertEquals(32, cape.getHeight());
        assertEquals(0xFF112233, cape.getRGB(3, 4));
        assertEquals(0, cape.getRGB(30, 20));
        // doubled until the image fits
        BufferedImage big = CapeUtils.parseCape(new BufferedImage(100, 20, BufferedImage.TYPE_INT_ARGB));
        // 100 wide is more than 64, so both sides double once to 128 by 64, and the 20 rows
        // already fit.
        assertEquals(128, big.getWidth());
        assertEquals(64, big.getHeight());
    }

    @Test
    void downloadCapeStopsAtItsHiddenTexturePrefix() {
        // a player without a name has no cape to look for
        AbstractClientPlayer nameless = new AbstractClientPlayer(null, new GameProfile(UUID.randomUUID(), ""));
        CapeUtils.downloadCape(nameless);
        // a player with a name: the cape's texture location begins with a hidden string (null)
        AbstractClientPlayer player = new AbstractClientPlayer(null, new GameProfile(UUID.randomUUID(), "Steve"));
        assertThrows(NullPointerException.class, () -> CapeUtils.downloadCape(player));
    }
}
