// Stand-in for the game's translation lookup (host program, see README): the game's language files
// are not here, so the table is empty unless the stand-in game or a test sets one; a missing key
// stands for itself.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static Map<String, String> translations = new HashMap<String, String>();

    public static void setLocale(Map<String, String> table)
    {
        translations = table;
    }

    public static String format(String translateKey, Object... parameters)
    {
        String text = translations.get(translateKey);

        if (text == null)
        {
            text = translateKey;
        }

        // A bad format string throws here; the game returns a "Format error" text instead.
        return parameters.length == 0 ? text : String.format(text, parameters);
    }
}
