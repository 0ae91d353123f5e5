// Stands in for the game's KeyBinding: each press of its key read once.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public void press(int key) {
        if (key == keyCode) presses++;
    }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
