package ixdaren.initclt.notification;

import ixdaren.initclt.Client;

public class NotificationManager {

    public void registerNotification(String text) {
        Client.addChatMessage(text);
    }
}
