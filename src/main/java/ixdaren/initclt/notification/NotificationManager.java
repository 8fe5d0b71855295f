package ixdaren.initclt.notification;

import ixdaren.initclt.Client;

/**
 * Tells the player short messages: in their plainest form, as lines in the game's chat.
 */
public class NotificationManager {

    public void registerNotification(String text) {
        Client.addChatMessage(text);
    }
}
