// Stand-in for Bukkit's PluginDescriptionFile: the plugin.yml on the classpath.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    /**
     * Unlike Bukkit, a missing name, version or main is not rejected.
     */
    private final Map<String, Object> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    public Map<String, Object> getCommands() {
        return (Map<String, Object>) yaml.get("commands");
    }
}
