package ixdaren.initclt.command;

import static ixdaren.initclt.TestGame.module;
import static ixdaren.initclt.TestGame.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandManagerTest {

    private Minecraft mc;

    @BeforeEach
    void setUp() {
        mc = TestGame.start();
    }

    private String command(String line) throws Exception {
        return output(() -> Client.INSTANCE.cmdManager.callCommand(line));
    }

    @Test
    void unknownCommandsAreTold() throws Exception {
        assertEquals("[chat] Unknown command: nope\n", command("nope"));
    }

    @Test
    void toggleFindsTheModuleInAnyCase() throws Exception {
        assertEquals("", command("t nohurtcam"));
        assertTrue(module("NoHurtCam").isEnabled());
        command("TOGGLE NoHurtCam");
        assertFalse(module("NoHurtCam").isEnabled());
        // an unknown module gives a notification, whose text is hidden
        assertTrue(command("t nothing").startsWith("[chat] "));
    }

    @Test
    void panicTurnsAllOffAndResetsSpeeds() throws Exception {
        module("Health").toggleModule();
        module("NoHurtCam").toggleModule();
        mc.timer.timerSpeed = 3.0F;
        mc.thePlayer.speedInAir = 0.5F;
        assertTrue(command("panic").startsWith("[chat] "));
        assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().isEmpty());
        assertEquals(1.0F, mc.timer.timerSpeed);
        assertEquals(0.02F, mc.thePlayer.speedInAir);
    }

    @Test
    void saySendsTheWordsOrTellsThereIsNoConnection() throws Exception {
        // the words are joined with a hidden separator, which comes out empty
        assertTrue(command("say hello").startsWith("[sent] C01PacketChatMessage message=hello\n[chat] "));
        EntityPlayerSP player = mc.thePlayer;
        mc.thePlayer = null;
        try {
            String out = command("say hello");
            assertTrue(out.startsWith("[chat] ") && !out.contains("[sent]"), out);
        } finally {
            mc.thePlayer = player;
        }
    }

    @Test
    void tpToCoordinatesSendsPositionsOnTheWay() throws Exception {
        String out = command("tp 30 64 0");
        assertEquals(4, out.split("C04PacketPlayerPosition", -1).length - 1, out);
        assertTrue(out.contains("x=30.5 y=64.0 z=0.5"), out);
        assertTrue(out.contains("[chat] "), out);
        assertEquals(30.0, mc.thePlayer.posX);
        assertEquals(0.0, mc.thePlayer.posZ);
    }

    @Test
    void tpToAPlayerOfTheWorld() throws Exception {
        assertTrue(command("tp BOT").endsWith("[chat] nullBotnull\n"));
        assertEquals(8.5, mc.thePlayer.posX);
        assertEquals(8.5, mc.thePlayer.posZ);
        String out = command("tp nobody");
        assertTrue(out.startsWith("[chat] ") && !out.contains("[sent]"), out);
        assertEquals(8.5, mc.thePlayer.posX);
    }

    @Test
    void helpAndFriendRunAsFarAsTheirHiddenTexts() throws Exception {
        // help prints its hidden title only: every alias "contains" the hidden empty text
        assertEquals("[chat] \n", command("help"));
        // friend needs a sub-command, else its usage is told; the sub-commands are matched against hidden names and never run
        assertEquals("[chat] Usage: .friend <add/remove/list> <player>\n", command("f"));
        assertEquals("", command("friend add Bob"));
        assertTrue(Client.INSTANCE.getFriends().isEmpty());
    }
}
