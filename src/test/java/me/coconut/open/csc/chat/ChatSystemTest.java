/*
 * Tests an in-memory chat model. Clients connect to a server that records connection order and its
 * owner. Chat data carries text that can be rewritten. The chat system logs each message as a line
 * that starts with a name. A second test checks that a duplicate client name is refused.
 */
package me.coconut.open.csc.chat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

class ChatSystemTest {

	@Test
	void clientsConnectAndMessagesAreLogged() throws Exception {
		Client alice = new Client("alice");
		Client bob = new Client("bob");
		// The client passed to the constructor becomes the sole owner, but it must still connect
		// to appear in getConnected.
		Server server = new Server(alice);
		alice.connect(server);
		bob.connect(server);
		assertEquals(List.of(alice, bob), server.getConnected());
		assertEquals(List.of(alice), server.getOwners());

		OPChatData message = new OPChatData("hi", bob, server);
		assertEquals("hi", message.readData().getInfo());
		// writeData with arguments replaces the text with the first one and keeps nothing of the
		// second; the no-argument form then returns the current text.
		assertEquals("yo", message.writeData("yo", "ignored").getInfo());
		assertEquals("yo", message.writeData().getInfo());

		AbstractClientAndServerChattingSystemWithInputsAndOutputs chat = new AbstractClientAndServerChattingSystemWithInputsAndOutputs();
		chat.addClientMessageToMessageList(bob, message);
		// A server message is logged under the server owner's name, alice, not under bob, who sent
		// the data.
		chat.addServerMessageToMessageList(server, message);
		assertEquals(2, chat.messages.size());
		assertTrue(chat.messages.get(0).startsWith("bob") && chat.messages.get(0).endsWith("yo"));
		assertTrue(chat.messages.get(1).startsWith("alice") && chat.messages.get(1).endsWith("yo"));
	}

	@Test
	void aSecondClientWithTheSameNameIsRefused() throws Exception {
		Server server = new Server();
		new Client("bob").connect(server);
		assertThrows(ConnectionException.class, () -> new Client("bob").connect(server));
		// The refused client is not added, so only one connection remains.
		assertEquals(1, server.getConnected().size());
	}
}
