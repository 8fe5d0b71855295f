// Stand-in for the game's Entity (host program, see README): a position in the world; no physics.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean isDead;
    public int ticksExisted;

    public int getEntityId() {
        return entityId;
    }

    public float getEyeHeight() {
        // Always 0 here; the game gives 0.85 of the entity's height.
        return 0.0F;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void onUpdate() {
        lastTickPosX = posX;
        lastTickPosY = posY;
        lastTickPosZ = posZ;
        ++ticksExisted;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(getDistanceSq(x, y, z));
    }

    public String getName() {
        // The game gives the custom name or the translated entity name instead.
        return getClass().getSimpleName();
    }
}
