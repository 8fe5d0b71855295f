// Stand-in for the game's EntityLivingBase (host program, see README): an entity with health.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public int hurtTime;

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }
}
