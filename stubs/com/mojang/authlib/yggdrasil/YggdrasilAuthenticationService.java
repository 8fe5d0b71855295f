// Stand-in for the game's sign-in library (host program, see README): there is no account server behind it.
package com.mojang.authlib.yggdrasil;

import java.net.Proxy;

import com.mojang.authlib.Agent;

public class YggdrasilAuthenticationService {
    /**
     * Proxy and token are ignored here; authlib keeps them.
     */
    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
    }

    public YggdrasilUserAuthentication createUserAuthentication(Agent agent) {
        return new YggdrasilUserAuthentication(this, agent);
    }
}
