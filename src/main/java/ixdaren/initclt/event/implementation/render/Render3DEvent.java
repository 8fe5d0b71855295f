package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

import lombok.Getter;

/**
 * Event for 3D rendering, carrying the partial ticks of the render.
 * <br><br>
 * @see {@link #Render3DEvent(float)} Constructor
 * @see {@link #getPartialTicks()} wrapping float value
 */
@Getter
public final class Render3DEvent extends Event
{
    /**
     * Final, so Lombok generates only a getter; listeners can read but never change the partial
     * ticks.
     */
    private final float partialTicks;

    /*
     *
     *
     * Constructors
     *
     *
     */

    public Render3DEvent(float partialTicks)
    {
        this.partialTicks = partialTicks;
    }
}
