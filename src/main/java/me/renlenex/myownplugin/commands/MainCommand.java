/*
 * Handles the advancedjoin command for players. With no arguments it shows plugin info. With one
 * argument it shows help, reloads the config, or asks for a message. With two or more it joins the
 * remaining words into a message template and saves it under the matching config key. Non-players
 * get an error, and players lacking the permission see only the short info; each path returns
 * true, so the server never prints a usage line.
 */
package me.renlenex.myownplugin.commands;

import me.renlenex.myownplugin.Main;
import me.renlenex.myownplugin.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class MainCommand implements CommandExecutor {

    /**
     * Plugin instance used to read the version and to get, save and reload the shared config.
     */
    private final Main main;

    public MainCommand(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command block senders end here; only a Player goes on to the permission
        // check and the replies below.
        if(!(sender instanceof Player)) {
            sender.sendMessage(Utils.format("&cYou have to be a player to use this command!"));
        } else {
            PluginDescriptionFile pdfFile = this.main.getDescription();
            Player p = (Player) sender;

            // Without this permission the player gets the info text minus the help hint, not an
            // error.
            if(p.hasPermission("advancedjoin.commands.advancedjoin")) {

                if(cmd.getName().equalsIgnoreCase("advancedjoin")) {

                    if(args.length == 0) {
                        p.sendMessage(Utils.format("&cAdvanced Join &6plugin information\n&6Plugin version: &c" + pdfFile.getVersion() + "\n&6Plugin created by &cExampleAuthor" + "\n \n&6Please use &c/advancedjoin help &6for a list of commands!"));
                        return true;
                    }


                    if(args.length == 1) {
                        if(args[0].equalsIgnoreCase("help")) {
                            p.sendMessage(Utils.format("&7-= &cAdvanced Join Commands &7=-\n&7/advancedjoin &f- &cSee main plugin information\n&7/advancedjoin help &f- &cSee all commands\n&7/advancedjoin reload &f- &cReload the configuration file\n&7/advancedjoin setfirstjoin &f- &cSet the first-join message\n&7/advancedjoin setjoin &f- &cSet the join message\n&7/advancedjoin setquit &f- &cSet the quit message\n&7/advancedjoin setmotd &f- &cSet the motd message"));
                            return true;
                        }
                        // Reload has no return of its own, so control falls through the later
                        // checks; none match, and it ends at the final return true.
                        if(args[0].equalsIgnoreCase("reload")) {
                            main.reloadConfig();
                            p.sendMessage(Utils.format("&cAdvanced Join&f >> &aConfig.yml succesfully reloaded."));
                        }

                        // These subcommands need text after them; with a single argument nothing
                        // is saved.
                        if(args[0].equalsIgnoreCase("setfirstjoin") || args[0].equalsIgnoreCase("setjoin") || args[0].equalsIgnoreCase("setquit") || args[0].equalsIgnoreCase("setmotd")) {
                            p.sendMessage(Utils.format("&cAdvanced Join&f >>&c Please specify a message!"));
                        }

                        // Any other single word gets the same listing as help.
                        if(!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("reload") && !args[0].equalsIgnoreCase("setfirstjoin") && !args[0].equalsIgnoreCase("setjoin") && !args[0].equalsIgnoreCase("setquit") && !args[0].equalsIgnoreCase("setmotd")) {
                            p.sendMessage(Utils.format("&7-= &cAdvanced Join Commands &7=-\n&7/advancedjoin &f- &cSee main plugin information\n&7/advancedjoin help &f- &cSee all commands\n&7/advancedjoin reload &f- &cReload the configuration file\n&7/advancedjoin setfirstjoin &f- &cSet the first-join message\n&7/advancedjoin setjoin &f- &cSet the join message\n&7/advancedjoin setquit &f- &cSet the quit message\n&7/advancedjoin setmotd &f- &cSet the motd message"));
                        }
                    }

                    //Joins every argument after the subcommand into the new message
                    if(args.length >= 2) {


                        // Example: /advancedjoin setjoin &aHi %player% gives args [setjoin, &aHi,
                        // %player%] and msg "&aHi %player% ", each word followed by one space, the
                        // last included.
                        StringBuilder str = new StringBuilder();
                        for(int i = 1; i < args.length; i++) {
                            str.append(args[i]+ ' ');
                        }
                        // The stored text keeps its & codes and %player% placeholder; the join and
                        // quit handlers translate and fill them when shown.
                        String msg = str.toString();
                        // A first word that is not a set subcommand matches none of these checks
                        // and gets no reply.
                        if (args[0].equalsIgnoreCase("setfirstjoin")) {
                            main.getConfig().set("Messages.Join.New player message", msg);
                            // Saving at once writes the change to disk, so a later reload, which
                            // rereads the file, keeps it.
                            main.saveConfig();
                            p.sendMessage(Utils.format("&cAdvanced Join&f >> &aFirst Join Message has been " + "updated to: &r" + msg));
                        }
                        if(args[0].equalsIgnoreCase("setjoin")) {
                            main.getConfig().set("Messages.Join.Join message", msg);
                            main.saveConfig();
                            p.sendMessage(Utils.format("&cAdvanced Join&f >> &aJoin Message has been updated to: &r" + msg));
                        }
                        if(args[0].equalsIgnoreCase("setquit")) {
                            main.getConfig().set("Messages.Quit", msg);
                            main.saveConfig();
                            p.sendMessage(Utils.format("&cAdvanced Join&f >> &aQuit Message has been updated to: &r" + msg));
                        }
                        if(args[0].equalsIgnoreCase("setmotd")) {
                            main.getConfig().set("Messages.Join.MOTD", msg);
                            main.saveConfig();
                            p.sendMessage(Utils.format("&cAdvanced Join&f >> &aMOTD has been updated to: &r" + msg));
                        }
                    }
                }



            } else {
                p.sendMessage(Utils.format("&cAdvanced Join &6plugin information\n&6Plugin version: &c" + pdfFile.getVersion() + "\n&6Plugin created by &cExampleAuthor"));
            }

        }


        return true;
    }
}
