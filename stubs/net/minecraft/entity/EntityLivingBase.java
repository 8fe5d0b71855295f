package net.minecraft.entity;

import net.minecraft.world.World;

// Stand-in for the game's EntityLivingBase (host program, see README): an entity with health.
public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public int hurtTime;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }
}
