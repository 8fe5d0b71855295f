// Stand-in for the game's I18n (host program, see README): no language files here, so a key stands for itself.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String translateKey, Object... parameters) {
        return parameters.length == 0 ? translateKey : String.format(translateKey, parameters);
    }
}
