package ixdaren.initclt.hack.implementation.combat;

import net.minecraft.entity.EntityLivingBase;

/**
 * The combat aura's state that other modules read: the entity it fights, or null.
 */
public final class Aura {

    public static EntityLivingBase target;

    private Aura() {
    }
}
