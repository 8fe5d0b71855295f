/*
 * Event holding an x, y, z movement triple that listeners may read or overwrite through Lombok
 * accessors.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
public final class MoveEvent extends Event {

    private double x, y, z;

}
