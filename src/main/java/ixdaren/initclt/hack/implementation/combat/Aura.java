package ixdaren.initclt.hack.implementation.combat;

import net.minecraft.entity.EntityLivingBase;

public final class Aura {

    public static EntityLivingBase target;

    private Aura() {
    }
}
