package ixdaren.initclt.hud;

import ixdaren.initclt.MCInstances;

public class HudManager implements MCInstances {
    public static int random(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }
}
