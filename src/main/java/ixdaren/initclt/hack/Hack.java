package ixdaren.initclt.hack;

import ixdaren.initclt.MCInstances;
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

public abstract class Hack implements MCInstances {

    private final ModuleInfo moduleInfo = getClass().getAnnotation(ModuleInfo.class);
    private final int keyBind = moduleInfo.defaultKey();
    private boolean enabled;

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getKeyBind() {
        return keyBind;
    }

    public void toggleModule() {
        enabled = !enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    /** Hidden modules are left out of the HUD's list. */
    public boolean isGuiHidden() {
        return false;
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    public void onUpdateAlways() {
    }

    public void onChatSent(EventChat event) {
    }

    public void onRender2DEvent(Render2DEvent event) {
    }

    public void onRender3DEvent(Render3DEvent event) {
    }

    public void onBlur(BlurEvent event) {
    }

    public void onFadingOutline(FadingOutlineEvent event) {
    }

    public void onShader3DEvent(Shader3DEvent event) {
    }

    public void onPreBlur(PreBlurEvent event) {
    }

    public void onPacketReceive(PacketReceiveEvent event) {
    }

    public void onPacketSend(PacketSendEvent event) {
    }

    public void onPostMotion(PostMotionEvent event) {
    }

    public void onPreMotion(PreMotionEvent event) {
    }

    public void onKey(KeyEvent event) {
    }

    public void onStrafe(StrafeEvent event) {
    }

    public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
    }

    public void onBlockBreak(BlockBreakEvent event) {
    }

    public void onAttackEvent(AttackEvent event) {
    }

    public void onMoveButton(MoveButtonEvent event) {
    }

    public void onMove(MoveEvent event) {
    }

    public void onWorldChanged(WorldChangedEvent event) {
    }

    public void onUpdate(UpdateEvent event) {
    }

    public void onBlockCollide(BlockCollideEvent event) {
    }

    public void onTeleportEvent(TeleportEvent event) {
    }

    public void onLeftClick(LeftClickEvent event) {
    }

    public void onRightClick(RightClickEvent event) {
    }
}
