/*
 * Event carrying a chat message string that listeners may read or replace through the generated
 * setter.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class EventChat extends Event {

    private String message;

    public EventChat(final String message) {
        this.message = message;
    }

}
