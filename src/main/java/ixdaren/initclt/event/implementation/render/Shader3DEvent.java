package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

import lombok.Getter;

/**
 * Event for 3D shader rendering, carrying the partial ticks of the render.
 * <br><br>
 * @see {@link #Shader3DEvent(float)} Constructor
 * @see {@link #getPartialTicks()} getting the float value
 */
@Getter
public final class Shader3DEvent extends Event
{
    /**
     * Final, so Lombok generates only getPartialTicks; the value passed to the constructor cannot
     * be changed afterwards.
     */
    private final float partialTicks;

    /*
     *
     *
     * Constructors
     *
     *
     */

    public Shader3DEvent(float partialTicks)
    {
        this.partialTicks = partialTicks;
    }
}
