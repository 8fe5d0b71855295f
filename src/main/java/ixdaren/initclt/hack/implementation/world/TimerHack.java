package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.play.server.S40PacketDisconnect;

@ModuleInfo(name = "Timer", description = "Change the game speed", category = Category.WORLD)
public class TimerHack extends Hack {

    // Strings are stored encoded and decoded once when the class is loaded
    private static final String[] STRINGS;

    static {
        STRINGS = new String[9];
        STRINGS[0] = decodeDes("", "");
        STRINGS[1] = decodeXor("", "");
        STRINGS[2] = decodeDes("", "");
        STRINGS[3] = decodeDes("", "");
        STRINGS[4] = decodeXor("", "");
        STRINGS[5] = decodeXor("", "");
        STRINGS[6] = decodeXor("", "");
        STRINGS[7] = decodeXor("", "");
        STRINGS[8] = decodeXor("", "");
    }

    private final NumberSetting timerSpeed = new NumberSetting(STRINGS[0], this,
            1.0, 0.1, 10.0, 0.1);

    private final ModeSetting mode = new ModeSetting(STRINGS[1], this,
            STRINGS[2],
            new String[] {STRINGS[3], STRINGS[4]});

    private boolean sentMessage;
    private long lastPreMotion, balance;

    @Override
    public void onPreMotion(final PreMotionEvent event) {
        if(this.mode.is(STRINGS[5])) {
            mc.timer.timerSpeed = (float) timerSpeed.getValue();
            return;
        }

        final long previous = lastPreMotion;
        lastPreMotion = System.currentTimeMillis();

        if(previous != 0L) {
            long delay = System.currentTimeMillis() - previous;
            balance += 50L;
            balance -= delay;
        }

        if(balance < -1000L) {
            mc.timer.timerSpeed = (float) timerSpeed.getValue();
            return;
        }

        if(this.timerSpeed.getValue() > 1.0f && !this.sentMessage) {
            Client.addChatMessage(STRINGS[6]);
            this.sentMessage = true;
        }
        mc.timer.timerSpeed = 1.0f;

        if(this.timerSpeed.getValue() < 1.0) {
            mc.timer.timerSpeed = (float) timerSpeed.getValue();
        }
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        if(event.getPacket() instanceof S00PacketDisconnect || event.getPacket() instanceof S40PacketDisconnect) {
            balance = 0L;
            this.sentMessage = false;
            this.lastPreMotion = 0L;
        }
    }

    @Override
    protected void onDisable() {
        mc.timer.timerSpeed = 1.0f;
        balance = 0L;
        lastPreMotion = 0L;
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        final ScaledResolution res = new ScaledResolution(mc);

        if(this.mode.is(STRINGS[7])) {
            CustomFont.drawCenteredString((new StringBuilder(STRINGS[8]).append(balance)).toString(), res.getScaledWidth() / 2.0, res.getScaledHeight() - 60, Color.WHITE.getRGB());
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return decoded.toString();
    }

    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
