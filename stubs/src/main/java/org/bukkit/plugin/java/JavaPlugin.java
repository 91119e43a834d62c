// Stand-in for Bukkit's JavaPlugin: a plug-in's server, commands, description and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile();
    private final File configFile = new File("plugins/" + description.getName(), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public Server getServer() {
        return Server.getServer();
    }

    public Command getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /**
     * Unlike Bukkit, no defaults are set from a config.yml packed inside the plug-in.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        config.load(configFile);
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
