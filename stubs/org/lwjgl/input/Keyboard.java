// Stands in for LWJGL 2's keyboard: key codes and the keys held down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_U = 22, KEY_RBRACKET = 27, KEY_APOSTROPHE = 40;
    public static final int KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_DOWN = 208;

    public static final Set<Integer> HELD = new HashSet<Integer>();

    public static boolean isKeyDown(int key) {
        return HELD.contains(key);
    }
}
