// Stand-in for the game's ModelBase (host program, see README): only the members this project uses.
package net.minecraft.client.model;

public class ModelBase {
    public boolean isChild = true;
}
