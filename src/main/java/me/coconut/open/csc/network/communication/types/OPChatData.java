/*
 * Chat message that keeps one string in the data field inherited from DataMessage; the sender and
 * receiver go to the superclass constructor. readData and writeData each wrap the current string
 * in a new Command.
 */
package me.coconut.open.csc.network.communication.types;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.data.DataMessage;
import me.coconut.open.csc.network.server.Server;

public class OPChatData extends DataMessage {
    private static int[] chatDataIntTable;

    static {
        initIntTable();
    }

    public OPChatData(String data, Client sender, Server receiver) {
        super(sender, receiver);
        this.data = data;
    }

	@Override
    public Command readData() {
		
        return new Command(this.data);
    }

	@Override
    public Command writeData(String... values) {
        // With at least one value, the first one replaces data and the rest are ignored; with
        // none, data stays as it was. For example, writeData("hi", "x") stores "hi".
        if (isAtLeast(values.length, chatDataIntTable[0]))
            this.data = values[chatDataIntTable[1]];
        return new Command(this.data);
    }

    private static void initIntTable() {
        chatDataIntTable = new int[2];
        chatDataIntTable[0] = " ".length();
        // Both halves work out to 0x21 and ~0x21, so the AND is 0 and index 1 selects values[0].
        chatDataIntTable[1] = (0x4D ^ 0x29 ^ (0xDB ^ 0x9E)) & (0x60 ^ 0x3C ^ (0x60 ^ 0x1D) ^ -" ".length());
    }
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
}
