/*
 * Sets each player's quit message from the Messages.Quit config entry, which is read again on
 * every quit, so a config reload takes effect on the next quit.
 */
package me.renlenex.myownplugin.events;

import me.renlenex.myownplugin.Main;
import me.renlenex.myownplugin.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Sets the broadcast quit message.
 */
public class QuitEvent implements Listener {
    private final Main main;

    public QuitEvent(Main main) {
        this.main = main;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        Player p = e.getPlayer();
        // Utils.format runs before %player% is filled in, so the display name never passes through
        // it.
        e.setQuitMessage(Utils.format(main.getConfig().getString("Messages.Quit")).replace("%player%", p.getDisplayName()));
    }
}
