package ixdaren.initclt.alt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Session;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class AltLoginThreadTest {

    private static void type(Minecraft mc, String text) throws Exception {
        for (char c : text.toCharArray()) {
            Keyboard.setKey(0, c, true);
        }
        mc.runTick();
    }

    @Test
    void loginScreenSignsInThroughTheSignInService() throws Exception {
        Minecraft mc = TestGame.start();
        GuiAltManager screen = new GuiAltManager();
        mc.displayGuiScreen(screen);
        type(mc, "Alice");
        Keyboard.setKey(Keyboard.KEY_TAB, '\t', true);
        type(mc, "secret");
        Keyboard.setKey(Keyboard.KEY_RETURN, '\r', true);
        mc.runTick();
        for (int i = 0; i < 500 && !"Alice".equals(mc.getSession().getUsername()); i++) {
            Thread.sleep(10);
        }
        mc.renderFrame();
        assertEquals("Alice", mc.session.getUsername());
        assertEquals("Alice", Client.altManager.lastAlt.getUsername());
        assertEquals("secret", Client.altManager.lastAlt.getPassword());
    }

    @Test
    void anEmptyPasswordMakesAnOfflineSession() {
        Minecraft mc = TestGame.start();
        AltLoginThread thread = new AltLoginThread("Offline", "");
        thread.run();
        assertEquals("Offline", mc.session.getUsername());
        assertTrue(thread.getStatus().startsWith(EnumChatFormatting.GREEN.toString()));
    }

    @Test
    void aRefusedSignInKeepsTheSession() {
        Minecraft mc = TestGame.start();
        Session before = mc.session;
        AltLoginThread thread = new AltLoginThread("", "secret");
        thread.run();
        assertSame(before, mc.session);
        assertEquals(EnumChatFormatting.RED + "null", thread.getStatus());
    }
}
