/*
 * Checked exception for connection failures that carries only a message.
 */
package me.coconut.open.csc.network.exception;

public class ConnectionException extends Exception {

    public ConnectionException(String error) {
        super(error);
    }

}
