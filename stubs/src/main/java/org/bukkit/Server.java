// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private static final Server server = new Server();
    private final PluginManager pluginManager = new PluginManager();

    public static Server getServer() {
        return server;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<String, Player> online = new HashMap<>();
        // Played names last only for this run, unlike Bukkit, where hasPlayedBefore rests on
        // player data kept on disk.
        Set<String> played = new HashSet<>();
        Set<String> ops = new HashSet<>();
        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("join")) {
                online.put(words[1], new Player(words[1], !played.add(words[1]), ops));
                PlayerJoinEvent event = new PlayerJoinEvent(online.get(words[1]));
                server.pluginManager.callEvent(event);
                // The join message is only printed here, even when null, whereas Bukkit broadcasts
                // it to players and skips a null one.
                System.out.println(event.getJoinMessage());
            } else if (words[0].equals("quit")) {
                PlayerQuitEvent event = new PlayerQuitEvent(online.remove(words[1]));
                server.pluginManager.callEvent(event);
                System.out.println(event.getQuitMessage());
            } else if (words[0].equals("op")) {
                ops.add(words[1]);
            } else {
                boolean byPlayer = words.length > 1 && words[1].startsWith("/");
                String label = byPlayer ? words[1].substring(1) : words[0];
                plugin.getCommand(label).execute(byPlayer ? online.get(words[0]) : console, label, Arrays.copyOfRange(words, byPlayer ? 2 : 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
