/*
 * Checks that, for the GENERAL theme type, both the int and the Color forms of the theme colour
 * equal the client's fixed colour.
 */
package ixdaren.initclt.util.render.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class ThemeUtilTest {

    @Test
    void theThemeIsTheClientsColour() {
        TestGame.start();
        assertEquals(Client.CLIENT_THEME_COLOR, ThemeUtil.getThemeColorInt(ThemeType.GENERAL));
        // new Color(int) sets alpha to 255, so the returned Color must be opaque.
        assertEquals(new Color(Client.CLIENT_THEME_COLOR), ThemeUtil.getThemeColor(3.0F, ThemeType.GENERAL, 0.5F));
    }
}
