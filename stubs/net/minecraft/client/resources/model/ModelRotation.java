// Stand-in for the game's ModelRotation (host program, see README): only the rotation this project names.
package net.minecraft.client.resources.model;

public enum ModelRotation {
    X0_Y0;
}
