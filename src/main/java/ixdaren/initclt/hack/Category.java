package ixdaren.initclt.hack;

public enum Category {
    COMBAT,
    MOVEMENT,
    RENDER,
    WORLD
}
