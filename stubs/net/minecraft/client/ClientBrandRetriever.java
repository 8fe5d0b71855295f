// Stand-in for the game's ClientBrandRetriever (host program, see README): the brand of a plain client.
package net.minecraft.client;

public class ClientBrandRetriever {
    public static String getClientModName() {
        return "vanilla";
    }
}
