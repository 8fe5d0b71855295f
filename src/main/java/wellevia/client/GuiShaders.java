package wellevia.client;

import optifine.Lang;

public class GuiShaders {
    public static String toStringAa(int level) {
        return level == 0 ? Lang.getOff() : level + "x";
    }

    public static String toStringOnOff(boolean on) {
        return on ? Lang.getOn() : Lang.getOff();
    }

    public static String toStringQuality(float val) {
        return val + "x";
    }

    public static String toStringHandDepth(float val) {
        return val + "x";
    }
}
