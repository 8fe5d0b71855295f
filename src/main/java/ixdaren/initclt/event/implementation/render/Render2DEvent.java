package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.ScaledResolution;

/**
 * Event for 2D rendering.
 * <br><br>
 * This event wraps:
 * {@link #getPartialTicks()} which returns the partial ticks of the render
 * {@link #getScaledResolution()} which returns the {@link ScaledResolution} object
 *
 */
@Getter
@Setter
public final class Render2DEvent extends Event
{
    /**
     * Both fields are mutable through the Lombok setters, unlike the final partialTicks in
     * Render3DEvent.
     */
    private ScaledResolution scaledResolution;
    private float partialTicks;

    /*
     *
     *
     * Constructors
     *
     *
     */

    public Render2DEvent(float partialTicks, ScaledResolution scaledResolution)
    {
        this.partialTicks     = partialTicks;
        this.scaledResolution = scaledResolution;
    }
}
