/*
 * Abstract base for a message passed from a Client to a Server, keeping both ends and a text
 * payload, while subclasses decide how that payload becomes a Command when read or written.
 */
package me.coconut.open.csc.network.data;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.server.Server;

public abstract class DataMessage {

    public Client sender;
    /**
     * Not set by the constructor, so it stays null until a subclass or caller assigns it.
     */
    public String data;
    public Server receiver;

    public DataMessage(Client sender, Server receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public abstract Command readData();

    /**
     * Varargs, so callers may pass zero or more strings.
     */
    public abstract Command writeData(String... data);

}
