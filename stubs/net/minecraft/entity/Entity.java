// Stand-in for the game's Entity (host program, see README): only the members this project calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
}
