// Stand-in for the game's EntityLivingBase (host program, see README): only the type this project names.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}
