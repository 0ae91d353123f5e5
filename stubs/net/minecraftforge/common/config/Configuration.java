// Stands in for Forge's Configuration: a file of lines such as general.showFPS=true.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keys are flat category.name lines, whereas Forge writes nested category blocks with type
 * prefixes and comments.
 */
public class Configuration {
    private final File file;
    private final Map<String, Property> values = new TreeMap<String, Property>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                String[] kv = line.split("=", 2);
                if (kv.length == 2) values.put(kv[0], new Property(kv[1]));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, Property> e : values.entrySet()) lines.add(e.getKey() + "=" + e.getValue().value);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, Object defaultValue) {
        return values.computeIfAbsent(category + "." + key, k -> new Property(String.valueOf(defaultValue)));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(category, name, defaultValue).value);
    }

    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        // A value that is not a number throws here, whereas Forge falls back to the default.
        return Math.max(min, Math.min(max, Integer.parseInt(get(category, name, defaultValue).value)));
    }
}
