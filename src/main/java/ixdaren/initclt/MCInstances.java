package ixdaren.initclt;

import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import net.minecraft.client.Minecraft;

/**
 * The game and the client's fonts, for the classes that implement it.
 */
public interface MCInstances {
    Minecraft mc = Minecraft.getMinecraft();
    TTFFontRenderer fontRenderer = CustomFont.FONT_MANAGER.getFont("SansSerif-18");
    TTFFontRenderer fontRendererBold = CustomFont.FONT_MANAGER.getFont("SansSerif-BOLD-18");
}
