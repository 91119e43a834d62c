/*
 * Turns & color codes into chat colors, so "&cHi" shows red; noperms returns a fixed red
 * no-permission message.
 */
package me.renlenex.myownplugin.utils;

import org.bukkit.ChatColor;

public class Utils {

    public static String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }

    public static String noperms(String noperms) {
        return format("&cYou don't have permissions to use this command!");
    }
}
