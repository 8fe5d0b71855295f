/*
 * Event reporting a screen change with both the new and the previous GuiScreen, each final and
 * fixed by the constructor.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import net.minecraft.client.gui.GuiScreen;

public class OpenGUIEvent extends Event {
    @Getter private final GuiScreen newScreen, oldScreen;

    public OpenGUIEvent(GuiScreen newScreen, GuiScreen oldScreen) {
        this.newScreen = newScreen;
        this.oldScreen = oldScreen;
    }
}
