/*
 * Plugin entry point: on enable it seeds default first-join, join, MOTD and quit message templates
 * into the config, writes them to disk, binds the advancedjoin command and registers the join and
 * quit listeners, each sharing this instance to reach the config.
 */
package me.renlenex.myownplugin;

import me.renlenex.myownplugin.commands.MainCommand;
import me.renlenex.myownplugin.events.JoinEvent;
import me.renlenex.myownplugin.events.QuitEvent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {


    FileConfiguration config = this.getConfig();

    @Override
    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();


        config.addDefault("Messages.Join.New player message", "&7&l[&a&l+&7&l]&r %player% &6joined for the first time!");
        config.addDefault("Messages.Join.Join message", "&7&l[&a&l+&7&l]&r %player%");
        config.addDefault("Messages.Join.MOTD", "&6Welcome back,&r %player%");
        config.addDefault("Messages.Quit", "&7&l[&c&l-&7&l]&r %player%");

        // With copyDefaults on, saveConfig writes the defaults into config.yml, filling only
        // missing keys and keeping values already set there.
        config.options().copyDefaults(true);
        saveConfig();

        this.getCommand("advancedjoin").setExecutor(new MainCommand(this));

        //This following code will register all the events in the "events" package for the plugin
        pm.registerEvents(new JoinEvent(this), this);
        pm.registerEvents(new QuitEvent(this), this);


    }
    @Override
    public void onDisable() {

    }
}
