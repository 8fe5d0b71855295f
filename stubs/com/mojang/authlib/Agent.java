// Stand-in for the game's sign-in library (host program, see README): only the members this project calls.
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent("Minecraft");

    /**
     * The name is ignored here; authlib's Agent keeps it.
     */
    public Agent(String name) {
    }
}
