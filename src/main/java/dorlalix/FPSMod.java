/*
 * Runs once at client initialization: it opens a config file under the game directory, builds the
 * FPS overlay handler from it, registers the handler on the Forge event bus and saves the config.
 */
package dorlalix;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = FPSMod.MODID, version = FPSMod.VERSION)
public class FPSMod {
    public static final String MODID = "dorlalix";
    public static final String VERSION = "1.0.1";

    private Configuration config;
    private FpsHandler handler;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        File configFile = new File(Minecraft.func_71410_x().field_71412_D, "config/dorlalix.cfg");
        config = new Configuration(configFile);
        config.load();
        // The config must be loaded first, because the handler's constructor reads its values
        // right away.
        handler = new FpsHandler(config);
        MinecraftForge.EVENT_BUS.register(handler);
        config.save();
    }
}
