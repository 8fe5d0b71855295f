package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Hack;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {
    public IngameGUI(Minecraft mc) {
        super(mc);
    }

    public static float ticks = 0.0f, ticksSinceClickgui = 0.0f;

    static Minecraft mc = Minecraft.getMinecraft();

    boolean isValid(Hack hack) {
        return !hack.isGuiHidden();
    }

    private void drawHacks() {
        final ScaledResolution res = new ScaledResolution(mc);
        int yOffset = -1;
        for (Hack module : Client.INSTANCE.getModuleManager().getEnabledModules().stream()
                .filter(this::isValid)
                .sorted(new modComparator())
                .collect(Collectors.toList())) {
            Gui.drawRect(res.getScaledWidth() - 3 - fontRenderer.getWidth(module.getModuleInfo().name()),
                    yOffset + 10 - fontRenderer.getHeight(),
                    res.getScaledWidth() - 2, yOffset + fontRenderer.getHeight() + 1.0F, 0x90000000);
            Gui.drawRect(res.getScaledWidth() - 2, yOffset + 10 - fontRenderer.getHeight(), res.getScaledWidth(),
                    yOffset + fontRenderer.getHeight() + 1.0F, Client.CLIENT_THEME_COLOR);
            fontRenderer.drawStringWithShadow(module.getModuleInfo().name(), res.getScaledWidth() - 2
                    - fontRenderer.getWidth(module.getModuleInfo().name()), yOffset, Client.CLIENT_THEME_COLOR);
            yOffset += fontRenderer.getHeight();
        }
    }

    class modComparator implements Comparator<Hack> {
        @Override
        public int compare(Hack modA, Hack modB) {
            if (!modA.isEnabled() && modB.isEnabled()) {
                return 1;
            }
            if (!modB.isEnabled() && modA.isEnabled()) {
                return -1;
            }
            if (!modA.isEnabled() && !modB.isEnabled()) {
                return 0;
            }
            if (fontRenderer.getWidth(modA.getModuleInfo().name()) > fontRenderer.getWidth(modB.getModuleInfo().name())) {
                return -1;
            }
            if (fontRenderer.getWidth(modB.getModuleInfo().name()) > fontRenderer.getWidth(modA.getModuleInfo().name())) {
                return 1;
            }
            return 0;
        }
    }

    void drawName() {
        fontRendererBold.drawStringWithShadow(Client.CLIENT_NAME, 4.0F, 4.0F, Client.CLIENT_THEME_COLOR);
        fontRendererBold.drawStringWithShadow(Client.VERSION, 5.0F + fontRendererBold.getWidth(Client.CLIENT_NAME), 2.0F, Client.CLIENT_THEME_COLOR);
    }

    @Override
    public void renderGameOverlay(float partialTicks) {
        super.renderGameOverlay(partialTicks);

        if (Client.broken) return;
        drawName();
        drawHacks();
    }
}
