package ixdaren.initclt.event;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandler {

	private static int[] secretKey;

	public static void handle(Event event) {
		if (event instanceof EventChat) {
			String message = ((EventChat) event).getMessage();
			// Messages starting with the command prefix are run as commands
			if (message.startsWith(decryptedStrings[secretKey[0]])) {
				String cmd = message.substring(secretKey[1]);
				if (secretKey[1] != 0)
					event.setCancelled(true);
				Client.INSTANCE.cmdManager.callCommand(cmd);
			} else {
				for (Hack module : Client.INSTANCE.moduleManager.getEnabledModules()) {
					module.onChatSent((EventChat) event);
				}
			}
		}
		Minecraft mc = Minecraft.getMinecraft();

		ArrayList<Hack> modules = Client.INSTANCE.moduleManager.moduleList;
		EntityPlayer player = null;
		if (event instanceof Render2DEvent) {
			Render2DEvent e = (Render2DEvent) event;
			RenderUtil.delta2DFrameTime = (System.currentTimeMillis() - RenderUtil.last2DFrame)/10.0F;
			RenderUtil.last2DFrame = System.currentTimeMillis();
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onRender2DEvent(e);
				}
			}
		} else if (event instanceof Render3DEvent) {
			Render3DEvent e = (Render3DEvent) event;
			RenderUtil.delta3DFrameTime = (System.currentTimeMillis() - RenderUtil.last3DFrame)/10.0F;
			RenderUtil.last3DFrame = System.currentTimeMillis();
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onRender3DEvent(e);
				}
			}
		} else if (event instanceof BlurEvent) {
			BlurEvent e = (BlurEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onBlur(e);
				}
			}
		} else if (event instanceof FadingOutlineEvent) {
			FadingOutlineEvent e = (FadingOutlineEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onFadingOutline(e);
				}
			}
		} else if (event instanceof Shader3DEvent) {
			Shader3DEvent e = (Shader3DEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onShader3DEvent(e);
				}
			}
		} else if (event instanceof PreBlurEvent) {
			PreBlurEvent e = (PreBlurEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onPreBlur(e);
				}
			}
		} else if (event instanceof PacketReceiveEvent) {
			PacketReceiveEvent e = (PacketReceiveEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onPacketReceive(e);
				}
			}
		} else if (event instanceof PacketSendEvent) {
			PacketSendEvent e = (PacketSendEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onPacketSend(e);
				}
			}
		} else if (event instanceof PostMotionEvent) {
			PostMotionEvent e = (PostMotionEvent) event;
			if (mc.thePlayer.ticksExisted == secretKey[1]) {
				PlayerUtil.worldChanges += secretKey[1];
			}
			mc.thePlayer.getDistance(mc.thePlayer.lastTickPosX, mc.thePlayer.posY, mc.thePlayer.lastTickPosZ);
			if (mc.thePlayer.getHealth() > 0) {
				for (Hack module : modules) {
					if (module.isEnabled()) {
						module.onPostMotion(e);
					}
				}
			}
		} else if (event instanceof PreMotionEvent) {
			PreMotionEvent e = (PreMotionEvent) event;
			if (mc.thePlayer.ticksExisted == secretKey[1]) {
				PlayerUtil.serverResponses.clear();
				PlayerUtil.sentEmail = secretKey[0] != 0;
			}
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onPreMotion(e);
				}
				module.onUpdateAlways();
			}
		} else if (event instanceof KeyEvent) {
			KeyEvent e = (KeyEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onKey(e);
				}
				if (module.getKeyBind() == e.getKey()) {
					module.toggleModule();
				}
			}
		} else if (event instanceof StrafeEvent) {
			StrafeEvent e = (StrafeEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onStrafe(e);
				}
			}
		} else if (event instanceof CanPlaceBlockEvent) {
			CanPlaceBlockEvent e = (CanPlaceBlockEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onCanPlaceBlockEvent(e);
				}
			}
		} else if (event instanceof BlockBreakEvent) {
			BlockBreakEvent e = (BlockBreakEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onBlockBreak(e);
				}
			}
		} else if (event instanceof AttackEvent) {
			AttackEvent e = (AttackEvent) event;
			Entity target = e.getTarget();
			if (target instanceof EntityPlayer) {
				player = (EntityPlayer) target;
			}
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onAttackEvent(e);
				}
			}
		} else if (event instanceof MoveButtonEvent) {
			MoveButtonEvent e = (MoveButtonEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onMoveButton(e);
				}
			}
		} else if (event instanceof MoveEvent) {
			MoveEvent e = (MoveEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onMove(e);
				}
			}
		} else if (event instanceof WorldChangedEvent) {
			WorldChangedEvent e = (WorldChangedEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onWorldChanged(e);
				}
			}
		} else if (event instanceof UpdateEvent) {
			UpdateEvent e = (UpdateEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onUpdate(e);
				}
			}
		} else if (event instanceof BlockCollideEvent) {
			BlockCollideEvent e = (BlockCollideEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onBlockCollide(e);
				}
			}
		} else if (event instanceof TeleportEvent) {
			TeleportEvent e = (TeleportEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onTeleportEvent(e);
				}
			}
		} else if (event instanceof LeftClickEvent) {
			LeftClickEvent e = (LeftClickEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onLeftClick(e);
				}
			}
		} else if (event instanceof RightClickEvent) {
			RightClickEvent e = (RightClickEvent) event;
			for (Hack module : modules) {
				if (module.isEnabled()) {
					module.onRightClick(e);
				}
			}
		}
	}

	static {
		initConstants();
		initStrings();
	}

	private static void initStrings() {
		decryptedStrings = new String[secretKey[1]];
		decryptedStrings[secretKey[0]] = decryptBlowfish("LcrBaKR8ins=", "Vdhgs");
	}

	private static void initConstants() {
		secretKey = new int[3];
		secretKey[0] = 0;
		secretKey[1] = 1;
		secretKey[2] = 2;
	}

	private static String decryptedStrings[];

	private static String decryptBlowfish(String encryptedText, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(secretKey[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
