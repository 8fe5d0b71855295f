/*
 * Event carrying the Entity being attacked; the public target field can be read or replaced
 * directly as well as through accessors.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import net.minecraft.entity.Entity;

@AllArgsConstructor
public final class AttackEvent extends Event {

    @Setter
    @Getter
    public Entity target;

}
