// Stands in for the game's client.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public File field_71412_D;
    /**
     * Fixed at 854x480 here; the game's window can be resized.
     */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public String field_71426_K = "";
    public FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
