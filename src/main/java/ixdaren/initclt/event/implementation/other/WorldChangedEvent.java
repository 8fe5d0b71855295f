/*
 * Event carrying the previous and new World on a world change; both stay mutable through setters
 * and hold whatever the raiser passed, null included.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.world.World;

@Getter
@Setter
public class WorldChangedEvent extends Event {

    private World oldWorld, newWorld;

    public WorldChangedEvent(final World oldWorld, final World newWorld) {
        this.oldWorld = oldWorld;
        this.newWorld = newWorld;
    }
}
