// Stand-in for the game's EntityEgg (host program, see README): a thrown egg.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEgg extends Entity {
    public EntityEgg(World worldIn) {
        this.worldObj = worldIn;
    }
}
