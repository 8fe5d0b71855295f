// Stand-in for the game's EnumChatFormatting (host program, see README): the chat colour codes this project uses.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'),
    RED('c'),
    YELLOW('e'),
    WHITE('f'),
    GRAY('7');

    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }

    public static String getTextWithoutFormattingCodes(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
