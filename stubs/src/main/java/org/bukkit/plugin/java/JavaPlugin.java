package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. The config is config.yml in the data folder, read when first asked for after each enable. */
public abstract class JavaPlugin implements Plugin {
    private String name;
    private Map<String, PluginCommand> commands;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;

    /** Called once by the stand-in server, which loaded the plugin, before it enables it. */
    public final void init(String name, Map<String, PluginCommand> commands, File dataFolder) {
        this.name = name;
        this.commands = commands;
        this.dataFolder = dataFolder;
    }

    @Override public String getName() { return name; }

    @Override public boolean isEnabled() { return enabled; }

    /** Called by the stand-in server's plugin manager. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            config = null;
            onEnable();
        } else {
            onDisable();
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                if (configFile().isFile()) config.load(configFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    private File configFile() { return new File(dataFolder, "config.yml"); }

    public void saveConfig() {
        File file = configFile();
        try {
            getConfig().save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.print(name + " wrote " + file + ":\n" + config.saveToString());
    }
}
