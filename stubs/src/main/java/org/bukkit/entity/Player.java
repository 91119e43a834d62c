// Stand-in for Bukkit's Player: an online player of the server stand-in; an op holds every permission.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean playedBefore;
    private final Set<String> ops;

    public Player(String name, boolean playedBefore, Set<String> ops) {
        this.name = name;
        this.playedBefore = playedBefore;
        this.ops = ops;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public boolean hasPermission(String permission) {
        return ops.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
