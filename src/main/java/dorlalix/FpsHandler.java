/*
 * Draws a colored FPS counter on the game overlay and lets key presses change it, storing every
 * change in the shared Forge config. The constructor loads five state fields, registers three key
 * bindings and subscribes to the FML bus for key input. Overlay render events arrive through the
 * caller's Forge bus registration. The key handler changes the fields and saves them, and the
 * render handler reads them each frame.
 */
package dorlalix;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

public class FpsHandler {

    // Privat variabler til at holde tilstand
    private boolean showFPS;
    /**
     * Index into POSITIONS, from 0 to 3.
     */
    private int positionState;
    private int colorIndex;
    /**
     * Pixel shifts added after the corner is chosen, kept within -100..100 both when loading and
     * when keys change them.
     */
    private int offsetX;
    private int offsetY;

    // Keybindings
    private final KeyBinding keyToggle;
    private final KeyBinding keyPosition;
    private final KeyBinding keyColor;

    // Konfigurationshåndtering
    private final Configuration config;

    // Konstanter for farver og placeringer
    private static final int[][] POSITIONS = {
        {5, 5},   // Øverst til venstre
        {1, 5},   // Øverst til højre
        {5, 1},   // Nederst til venstre
        {1, 1}    // Nederst til højre
    };

    /**
     * The chosen entry is put in front of the text as a formatting code, so it sets the drawn
     * color.
     */
    private static final EnumChatFormatting[] COLORS = {
        EnumChatFormatting.GREEN,
        EnumChatFormatting.RED,
        EnumChatFormatting.DARK_RED,
        EnumChatFormatting.GOLD,
        EnumChatFormatting.YELLOW,
        EnumChatFormatting.DARK_GREEN,
        EnumChatFormatting.AQUA,
        EnumChatFormatting.BLUE,
        EnumChatFormatting.DARK_BLUE,
        EnumChatFormatting.LIGHT_PURPLE,
        EnumChatFormatting.DARK_PURPLE,
        EnumChatFormatting.GRAY,
        EnumChatFormatting.DARK_GRAY,
        EnumChatFormatting.WHITE
    };

    /**
     * loadConfig fills the state fields before registration, so the first event sees saved values.
     * The FML bus registration at the end is what delivers KeyInputEvent here.
     */
    public FpsHandler(Configuration cfg) {
        this.config = cfg;
        loadConfig();

        // Initialiser keybindings
        keyToggle = new KeyBinding("key.toggleFPS", Keyboard.KEY_U, "fps.settings.category");
        keyPosition = new KeyBinding("key.togglePosition", Keyboard.KEY_RBRACKET, "fps.settings.category");
        keyColor = new KeyBinding("key.toggleColor", Keyboard.KEY_APOSTROPHE, "fps.settings.category");

        // Registrer keybindings
        ClientRegistry.registerKeyBinding(keyToggle);
        ClientRegistry.registerKeyBinding(keyPosition);
        ClientRegistry.registerKeyBinding(keyColor);

        // Registrer event handler
        FMLCommonHandler.instance().bus().register(this);
    }

    /**
     * Indlæser konfigurationen fra filen. Hvis der ikke findes en konfigurationsfil,
     * oprettes den med standardværdier.
     */
    private void loadConfig() {
        config.load();
        showFPS = config.getBoolean("showFPS", "general", false, "Show FPS on screen");
        // The min and max arguments bound the indices, so an edited file cannot push them outside
        // the arrays indexed during rendering.
        positionState = config.getInt("positionState", "general", 0, 0, POSITIONS.length - 1, "Current position state");
        colorIndex = config.getInt("colorIndex", "general", 0, 0, COLORS.length - 1, "Current color index");
        offsetX = config.getInt("offsetX", "general", 0, -100, 100, "Horizontal offset for FPS display");
        offsetY = config.getInt("offsetY", "general", 0, -100, 100, "Vertical offset for FPS display");
        config.save();
    }

    /**
     * Gemmer den aktuelle tilstand til konfigurationsfilen.
     */
    private void saveConfig() {
        // Each get uses the same default as loadConfig, and set overwrites the stored value. The
        // file is rewritten on every call.
        config.get("general", "showFPS", false).set(showFPS);
        config.get("general", "positionState", 0).set(positionState);
        config.get("general", "colorIndex", 0).set(colorIndex);
        config.get("general", "offsetX", 0).set(offsetX);
        config.get("general", "offsetY", 0).set(offsetY);
        config.save();
    }

    /**
     * Håndterer key input events.
     */
    @SubscribeEvent
    public void handleKeyInput(InputEvent.KeyInputEvent e) {
        // Each binding is checked on its own, so several presses in one event all apply, with one
        // save per change.
        if (keyToggle.func_151468_f()) {
            showFPS = !showFPS;
            saveConfig();
        }
        if (keyPosition.func_151468_f()) {
            // The index wraps around: from corner 3, (3 + 1) % 4 = 0 returns to the top left.
            positionState = (positionState + 1) % POSITIONS.length;
            saveConfig();
        }
        if (keyColor.func_151468_f()) {
            // With 14 colors, index 13 goes back to 0.
            colorIndex = (colorIndex + 1) % COLORS.length;
            saveConfig();
        }
        // Opdater offsets baseret på piletaster
        if (Keyboard.isKeyDown(Keyboard.KEY_UP)) {
            // Arrow keys are only polled when a key event arrives, so the text moves one pixel per
            // event. The limits match the range loadConfig accepts.
            offsetY = Math.max(offsetY - 1, -100);
            saveConfig();
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
            offsetY = Math.min(offsetY + 1, 100);
            saveConfig();
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
            offsetX = Math.max(offsetX - 1, -100);
            saveConfig();
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
            offsetX = Math.min(offsetX + 1, 100);
            saveConfig();
        }
    }

    /**
     * Håndterer rendering af FPS events.
     */
    @SubscribeEvent
    public void handleRenderEvent(RenderGameOverlayEvent.Text e) {
        if (showFPS) {
            Minecraft mc = Minecraft.func_71410_x();
            ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
            // Only the first space-separated token of this string is shown after the label.
            String[] debugInfo = mc.field_71426_K.split(" ");

            String fpsText = COLORS[colorIndex] + "FPS: " + debugInfo[0];
            // A POSITIONS value of 1 anchors the text to the far edge with a 5-pixel margin. Any
            // other value is used as the coordinate itself. For example, width 427 and text width
            // 40 give 427 - 40 - 5 = 382.
            int posX = POSITIONS[positionState][0] == 1 ? sr.func_78326_a() - mc.field_71466_p.func_78256_a(fpsText) - 5 : POSITIONS[positionState][0];
            int posY = POSITIONS[positionState][1] == 1 ? sr.func_78328_b() - mc.field_71466_p.field_78288_b - 5 : POSITIONS[positionState][1];

            // Apply offsets
            posX += offsetX;
            posY += offsetY;

            // Ensure the position is within the screen bounds
            if (posX < 0) posX = 0;
            if (posY < 0) posY = 0;
            if (posX > sr.func_78326_a() - mc.field_71466_p.func_78256_a(fpsText)) posX = sr.func_78326_a() - mc.field_71466_p.func_78256_a(fpsText);
            if (posY > sr.func_78328_b() - mc.field_71466_p.field_78288_b) posY = sr.func_78328_b() - mc.field_71466_p.field_78288_b;

            // Tegn teksten med hvid farve
            mc.field_71466_p.func_78276_b(fpsText, posX, posY, 0xFFFFFF);
        }
    }
}
