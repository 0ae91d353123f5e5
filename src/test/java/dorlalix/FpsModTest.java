/*
 * Runs the FPS mod end to end. play starts the stub launcher in a child JVM with the temporary
 * folder as the game directory, sends the ticks as stdin lines and returns what the child prints:
 * one line per drawn string, as x, y, hex colour and text. The folder is new for each test but
 * shared by the plays inside it, so each play loads the config the previous one saved.
 */
package dorlalix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each play starts the game with the launcher in a JVM of its own, as a user does: a tick a word. */
public class FpsModTest {
    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    private List<String> play(String ticks) throws Exception {
        // The child uses this JVM's class path, so it loads the same stubs and mod. Stderr is
        // merged into the output, so a stack trace appears as output lines and fails the
        // comparison.
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", game.getRoot().getPath(), "dorlalix.FPSMod").redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(ticks.trim().replace(' ', '\n').getBytes());
        }
        return new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8")).lines().collect(Collectors.toList());
    }

    private static String times(int n, String key) {
        return String.join("", Collections.nCopies(n, key + " "));
    }

    /** Where each line was drawn. */
    private static List<String> xy(List<String> out) {
        return out.stream().map(l -> l.replaceAll(" ff.*", "")).collect(Collectors.toList());
    }

    private Path cfg() {
        return game.getRoot().toPath().resolve("config/dorlalix.cfg");
    }

    private String saved() throws Exception {
        return String.join(" ", Files.readAllLines(cfg()));
    }

    @Test
    public void startWritesDefaultsAndUShowsFps() throws Exception {
        assertEquals(asList(), play("60"));
        // The keys come out sorted because the stub config keeps them in a TreeMap.
        assertEquals("general.colorIndex=0 general.offsetX=0 general.offsetY=0 general.positionState=0 general.showFPS=false", saved());
        assertEquals(asList("5 5 ffffff \u00a7aFPS: 60"), play("60 U"));
    }

    @Test
    public void uHidesAgainAndSavesEachChange() throws Exception {
        assertEquals(1, play("60 U U").size());
        assertTrue(saved().contains("showFPS=false"));
        play("U");
        assertTrue(saved().contains("showFPS=true"));
    }

    @Test
    public void bracketStepsThroughCornersAndWraps() throws Exception {
        // Six frames: one before any press, then five presses through the four corners. On the
        // 427x240 screen, the 42-pixel "FPS: 60" gives right x 427-42-5=380 and bottom y
        // 240-9-5=226.
        assertEquals(asList("5 5", "380 5", "5 226", "380 226", "5 5", "380 5"), xy(play("60 U " + times(5, "RBRACKET"))));
        assertTrue(saved().contains("positionState=1"));
    }

    @Test
    public void apostropheStepsThroughColoursAndWraps() throws Exception {
        String codes = play("U " + times(15, "APOSTROPHE")).stream().map(l -> l.split("\u00a7")[1].substring(0, 1)).collect(Collectors.joining());
        // Sixteen frames from fifteen presses: the fourteen-code cycle wraps after index 13 and
        // ends at index 1.
        assertEquals("ac46e2b91d578fac", codes);
        assertTrue(saved().contains("colorIndex=1"));
    }

    @Test
    public void arrowsMoveOnePixelWithinOffsetLimitsAndScreen() throws Exception {
        // Each run starts from the last one's file.
        assertEquals(asList("5 5", "5 4"), xy(play("U UP")));
        assertEquals(asList("4 4"), xy(play("LEFT")));
        assertEquals(asList("4 5"), xy(play("DOWN")));
        assertEquals(asList("5 5"), xy(play("RIGHT")));
        // Offsets stop at 100 and -100; the line stays on the 427x240 screen.
        List<String> out = xy(play("60 " + times(120, "RIGHT") + times(120, "DOWN") + times(3, "RBRACKET")
                + times(220, "LEFT") + times(220, "UP") + "RBRACKET"));
        // Index 240 follows all the right and down presses, with the offsets held at 100. At 243
        // the bottom-right corner clamps 380+100 and 226+100 to 385 and 231. At 683 the offsets
        // are held at -100. At 684 the corner wraps to top-left, where 5-100 clamps to 0.
        assertEquals(asList("5 5", "105 105", "385 231", "280 126", "0 0"),
                asList(out.get(0), out.get(240), out.get(243), out.get(683), out.get(684)));
    }

    @Test
    public void restartStartsFromTheFileWithValuesClamped() throws Exception {
        play("60 U RBRACKET APOSTROPHE DOWN");
        assertEquals(asList("380 6 ffffff \u00a7cFPS: 60"), play("60"));
        Files.write(cfg(), asList("general.showFPS=true", "general.colorIndex=99", "general.offsetX=500"));
        // colorIndex 99 clamps to the last colour, f, and offsetX 500 clamps to 100, so x is
        // 5+100. The keys left out fall back to their defaults.
        assertEquals(asList("105 5 ffffff \u00a7fFPS: 60"), play("60"));
    }
}
