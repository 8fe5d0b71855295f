// Stand-in for the game's Session (host program, see README): the signed-in player.
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username, String playerID, String token, String sessionType) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
