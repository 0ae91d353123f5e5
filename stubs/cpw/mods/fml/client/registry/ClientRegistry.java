// Stands in for FML's ClientRegistry: the key bindings the game counts presses on.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> BINDINGS = new ArrayList<KeyBinding>();

    public static void registerKeyBinding(KeyBinding key) {
        BINDINGS.add(key);
    }

    public static void press(int keyCode) {
        for (KeyBinding key : BINDINGS) key.press(keyCode);
    }
}
