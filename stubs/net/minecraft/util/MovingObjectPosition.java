// Stand-in for the game's MovingObjectPosition (host program, see README): what the player's look hits.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public MovingObjectType typeOfHit;
    public EnumFacing sideHit;
    public Vec3 hitVec;
    public Entity entityHit;

    public MovingObjectPosition(Vec3 hitVecIn, EnumFacing facing, BlockPos blockPosIn) {
        typeOfHit = MovingObjectType.BLOCK;
        hitVec = hitVecIn;
        sideHit = facing;
    }

    public MovingObjectPosition(Entity entityHitIn) {
        typeOfHit = MovingObjectType.ENTITY;
        entityHit = entityHitIn;
        hitVec = new Vec3(entityHitIn.posX, entityHitIn.posY, entityHitIn.posZ);
    }

    public enum MovingObjectType {
        BLOCK,
        ENTITY
    }
}
