// Stand-in for the game's Entity (host program, see README): only the members this project calls.
package net.minecraft.entity;

public class Entity {
    public double posX;
    public double posY;
    public double posZ;
}
