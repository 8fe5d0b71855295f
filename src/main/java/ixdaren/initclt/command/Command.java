package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.command.api.CommandInfo;

public abstract class Command implements MCInstances {

    protected final CommandInfo commandInfo = getClass().getAnnotation(CommandInfo.class);

    /**
     * @param s the word that called the command
     * @param args the words after it
     */
    public abstract void onCommand(String s, String[] args) throws Exception;

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    protected void addChatMessage(String message) {
        Client.addChatMessage(message);
    }
}
