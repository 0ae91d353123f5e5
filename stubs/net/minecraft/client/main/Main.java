// Stands in for the game's launcher and main loop: starts the mod, then one tick a line of
// standard input (a frame rate or a key name), each ending with a frame.
package net.minecraft.client.main;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        Minecraft mc = Minecraft.func_71410_x();
        // Unlike the game's option flags, args here are just the game directory and the mod class
        // to load.
        mc.field_71412_D = new File(args[0]);
        Object mod = Class.forName(args[1]).newInstance();
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class)) {
                m.invoke(mod, new FMLInitializationEvent());
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each key counts as held for its own tick only, and is cleared after that tick's frame.
        for (String line; (line = in.readLine()) != null; Keyboard.HELD.clear()) {
            if (line.matches("\\d+")) {
                mc.field_71426_K = line + " fps, 0 chunk updates";
            } else {
                int key = Keyboard.class.getField("KEY_" + line).getInt(null);
                Keyboard.HELD.add(key);
                ClientRegistry.press(key);
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text());
        }
    }
}
