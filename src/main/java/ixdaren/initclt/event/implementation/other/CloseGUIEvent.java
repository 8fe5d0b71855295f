/*
 * Event reporting which GuiScreen was closed; the screen is final and fixed at construction, so
 * listeners can only read it.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import net.minecraft.client.gui.GuiScreen;

public class CloseGUIEvent extends Event {
    @Getter private final GuiScreen closedScreen;

    public CloseGUIEvent(GuiScreen closedScreen) {
        this.closedScreen = closedScreen;
    }
}
