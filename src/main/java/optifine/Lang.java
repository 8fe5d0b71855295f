package optifine;

import net.minecraft.client.resources.I18n;

/**
 * Translated texts, looked up through the game's translations.
 */
public class Lang
{
    public static String get(String key)
    {
        return I18n.format(key);
    }

    /**
     * The translation of the key, or the default where the game has none (it hands back the key).
     */
    public static String get(String key, String def)
    {
        String text = I18n.format(key);
        return text == null || text.equals(key) ? def : text;
    }
}
