// Stands in for the game's text colours.
package net.minecraft.util;

public enum EnumChatFormatting {
    /**
     * The game's enum has more constants in another order, so the ordinals differ.
     */
    GREEN('a'), RED('c'), DARK_RED('4'), GOLD('6'), YELLOW('e'), DARK_GREEN('2'), AQUA('b'), BLUE('9'),
    DARK_BLUE('1'), LIGHT_PURPLE('d'), DARK_PURPLE('5'), GRAY('7'), DARK_GRAY('8'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
