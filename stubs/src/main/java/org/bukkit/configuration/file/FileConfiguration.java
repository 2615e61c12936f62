package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. Top-level keys of a YAML file. */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Each path is one top-level key here, dots included; Bukkit splits a dotted path into nested
     * sections.
     */
    public boolean contains(String path) { return values.containsKey(path); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

    public void set(String path, Object value) {
        if (value == null) values.remove(path); else values.put(path, value);
    }

    public void load(File file) throws IOException {
        values.clear();
        Map<String, Object> read = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (read != null) values.putAll(read);
    }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }
}
