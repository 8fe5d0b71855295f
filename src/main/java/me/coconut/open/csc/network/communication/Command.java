/*
 * Mutable holder for a single string; setInfo replaces it and getInfo returns it as stored.
 */
package me.coconut.open.csc.network.communication;

public class Command {
	public String info;

    public void setInfo(String info) {
    	this.info = info;
    }
    public String getInfo() {
        return info;
    }

    public Command(String info) {
    	this.info = info;
    }
}
