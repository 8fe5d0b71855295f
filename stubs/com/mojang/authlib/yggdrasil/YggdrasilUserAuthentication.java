// Stand-in for the game's sign-in library (host program, see README): with no account server behind it, it signs in
// any non-empty user name with a non-empty password (a profile of that name, its id made from the name, and a
// fresh token) and refuses everything else.
package com.mojang.authlib.yggdrasil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

public class YggdrasilUserAuthentication {
    private String username;
    private String password;
    private GameProfile selectedProfile;
    private String accessToken;

    /**
     * Service and agent are ignored here; authlib keeps both.
     */
    public YggdrasilUserAuthentication(YggdrasilAuthenticationService service, Agent agent) {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void logIn() throws AuthenticationException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new AuthenticationException("Invalid credentials");
        }
        // A name-based UUID gives the same name the same id every time; authlib takes the id from
        // the server's answer.
        selectedProfile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)), username);
        accessToken = UUID.randomUUID().toString().replace("-", "");
    }

    public GameProfile getSelectedProfile() {
        return selectedProfile;
    }

    public String getAuthenticatedToken() {
        return accessToken;
    }
}
