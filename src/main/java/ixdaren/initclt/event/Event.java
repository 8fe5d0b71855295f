/*
 * Base for every dispatched event: subclasses carry their own data plus a cancelled flag that
 * listeners may set and isCancelled() reports.
 */
package ixdaren.initclt.event;

import net.minecraft.client.Minecraft;

public abstract class Event {

    private boolean cancelled;

    /**
     * Gets if an event is cancelled.
     *
     * @return If the given event is cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Calls the event.
     */
    public void call() {
        // While thePlayer is null the event never reaches EventHandler, so no listener runs and
        // the cancelled flag keeps whatever it already held.
        if (isNotNull(Minecraft.getMinecraft().thePlayer)) {
            EventHandler.handle(this);
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }


    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
