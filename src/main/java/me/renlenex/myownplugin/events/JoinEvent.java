/*
 * Replaces the join broadcast with a config template, choosing the first-join text for players who
 * have not played before and the regular join text otherwise, and privately sends every joining
 * player the MOTD. Templates are read on each join, so edited or reloaded values apply
 * immediately.
 */
package me.renlenex.myownplugin.events;

import me.renlenex.myownplugin.Main;
import me.renlenex.myownplugin.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
    private final Main main;

    public JoinEvent(Main main) {
        this.main = main;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();
        if(p.hasPlayedBefore() == false) {
            // Codes are translated before %player% is replaced, so & in a display name stays as
            // typed.
            e.setJoinMessage(Utils.format(main.getConfig().getString("Messages.Join.New player message")).replace("%player%", p.getDisplayName()));
            p.sendMessage(Utils.format(main.getConfig().getString("Messages.Join.MOTD")).replace("%player%", p.getDisplayName()));
        }else {
            e.setJoinMessage(Utils.format(main.getConfig().getString("Messages.Join.Join message")).replace("%player%", p.getDisplayName()));
            p.sendMessage(Utils.format(main.getConfig().getString("Messages.Join.MOTD")).replace("%player%", p.getDisplayName()));
        }
    }
}
