package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Help;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.command.impl.Tp;

import java.util.Arrays;

public class CommandManager {

    public static final Command[] COMMANDS = {new Help(), new Friend(), new Panic(), new Say(), new Toggle(), new Tp()};

    public void callCommand(String input) {
        String[] words = input.trim().split("\\s+");
        for (Command command : COMMANDS) {
            for (String alias : command.getCommandInfo().aliases()) {
                if (alias.equalsIgnoreCase(words[0])) {
                    try {
                        command.onCommand(words[0], Arrays.copyOfRange(words, 1, words.length));
                    } catch (Exception e) {
                        Client.INSTANCE.getNotificationManager().registerNotification("Usage: " + command.getCommandInfo().syntax());
                    }
                    return;
                }
            }
        }
        Client.INSTANCE.getNotificationManager().registerNotification("Unknown command: " + words[0]);
    }
}
