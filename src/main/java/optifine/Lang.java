package optifine;

import net.minecraft.client.resources.I18n;

public class Lang {
    public static String get(String key) {
        return I18n.format(key);
    }

    /** The game's translation of key, or def when the game has none. */
    public static String get(String key, String def) {
        String str = I18n.format(key);
        return str.equals(key) ? def : str;
    }

    public static String getDefault() {
        return get("generator.default");
    }

    public static String getOn() {
        return get("options.on");
    }

    public static String getOff() {
        return get("options.off");
    }
}
