// Stand-in for the game's launcher entry point (host program, see README): it reads --username NAME (default Player) and
// --gameDir DIR, skipping null and empty arguments, and runs the one Minecraft.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

public class Main {
    public static void main(String[] args) {
        String username = "Player";
        File gameDir = new File(".");
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null || args[i].isEmpty() || i + 1 >= args.length) {
                continue;
            }
            if (args[i].equals("--username")) {
                username = args[++i];
            } else if (args[i].equals("--gameDir")) {
                gameDir = new File(args[++i]);
            }
        }
        Minecraft minecraft = new Minecraft(gameDir);
        // Empty player ID and token; the game reads both from its launch options.
        minecraft.session = new Session(username, "", "", "legacy");
        minecraft.run();
    }
}
