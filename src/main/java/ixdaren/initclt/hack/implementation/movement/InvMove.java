package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hud.clickgui.ClickGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@ModuleInfo(name = "InvMove", category = Category.MOVEMENT, description = "Move when inventory is open")
public class InvMove
extends Hack {
    private final NumberSetting slowdown = new NumberSetting(stringConstants[0], this, 1.0, 0.1, 1.0, 0.1);
    private final BooleanSetting packet = new BooleanSetting(stringConstants[1], this, intConstants[0] != 0);
    private final KeyBinding[] affectedBindings;
    private static int[] intConstants;
    private static String[] stringConstants;

    public InvMove() {
        KeyBinding[] bindings = new KeyBinding[intConstants[2]];
        bindings[intConstants[0]] = InvMove.mc.gameSettings.keyBindForward;
        bindings[intConstants[1]] = InvMove.mc.gameSettings.keyBindBack;
        bindings[intConstants[3]] = InvMove.mc.gameSettings.keyBindRight;
        bindings[intConstants[4]] = InvMove.mc.gameSettings.keyBindLeft;
        bindings[intConstants[5]] = InvMove.mc.gameSettings.keyBindJump;
        this.affectedBindings = bindings;
    }

    @Override
    public void onPacketSend(PacketSendEvent e) {
        Packet<?> packet = e.getPacket();
        if (this.packet.isEnabled()) {
            if (packet instanceof C0DPacketCloseWindow) {
                e.setCancelled(intConstants[1] != 0);
            }
            if (packet instanceof C0EPacketClickWindow) {
                // Resend the click wrapped in an inventory open/close pair
                e.setCancelled(intConstants[1] != 0);
                PacketUtil.sendPacketWithoutEvent(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                PacketUtil.sendPacketWithoutEvent(e.getPacket());
                PacketUtil.sendPacketWithoutEvent(new C0DPacketCloseWindow(InvMove.mc.thePlayer.inventoryContainer.windowId));
            }
            if (packet instanceof C16PacketClientStatus) {
                C16PacketClientStatus clientStatusPacket = (C16PacketClientStatus)e.getPacket();
                if (clientStatusPacket.getStatus() == C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT) {
                    e.setCancelled(intConstants[1] != 0);
                }
            }
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent e) {
        if (InvMove.mc.currentScreen != null && !(InvMove.mc.currentScreen instanceof GuiChat)) {
            KeyBinding[] bindings = this.affectedBindings;
            int length = bindings.length;
            for (int i = intConstants[0]; i < length; i++) {
                KeyBinding binding = bindings[i];
                binding.setKeyPressed(GameSettings.isKeyDown(binding));
            }
            if (InvMove.mc.currentScreen != null) {
                double slow = this.slowdown.getValue();
                if (InvMove.mc.currentScreen instanceof ClickGUI) return;
                InvMove.mc.thePlayer.motionX *= slow;
                InvMove.mc.thePlayer.motionZ *= slow;
            }
            return;
        }
    }

    private static void initIntConstants() {
        InvMove.intConstants = new int[7];
        InvMove.intConstants[0] = (141 + 134 - 139 + 63 ^ 42 + 34 - -30 + 52) & (0x46 ^ 0x5c ^ (0x46 ^ 5) ^ -" ".length());
        InvMove.intConstants[1] = "  ".length() - " ".length();
        InvMove.intConstants[2] = 0xab ^ 0xba ^ (0x25 ^ 0x31);
        InvMove.intConstants[3] = " ".length() + " ".length();
        InvMove.intConstants[4] = "   ".length();
        InvMove.intConstants[5] = 94 + 122 - 94 + 32 ^ 137 + 4 - 111 + 128;
        InvMove.intConstants[6] = 0x3d ^ 0x5e ^ (0x71 ^ 0x1a);
    }

    private static void initStringConstants() {
        InvMove.stringConstants = new String[InvMove.intConstants[3]];
        InvMove.stringConstants[InvMove.intConstants[0]] = InvMove.decryptBlowfish("dHjKENmeBfK2TlUTr5i+nw==", "CGFsS");
        InvMove.stringConstants[InvMove.intConstants[1]] = InvMove.decryptDes("fXNZUJPySFA=", "xBXVj");
    }

    static {
        InvMove.initIntConstants();
        InvMove.initStringConstants();
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String encryptedData, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
