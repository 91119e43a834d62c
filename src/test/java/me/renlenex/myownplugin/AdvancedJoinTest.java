/*
 * Runs the plug-in end to end: each test starts org.bukkit.Server as a child JVM whose working
 * directory is a fresh temporary folder, so config.yml is absent unless the test writes it.
 * Console lines go to the child's stdin as 'join name', 'quit name', 'op name', 'name /command
 * args' for a player, or a bare command for the console. The test then checks everything the child
 * printed, where each reply to a player starts with '[to name] '.
 */
package me.renlenex.myownplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Starts the plug-in in the server stand-in, in a temporary folder, and types console lines.
public class AdvancedJoinTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path config() {
        return folder.getRoot().toPath().resolve("plugins/AdvancedJoin/config.yml");
    }

    private Process start() throws IOException {
        // The child reuses this JVM's java binary and classpath, so it finds the plug-in,
        // plugin.yml and the Bukkit classes. Stderr is merged into stdout, so exceptions land in
        // the checked output.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
                .directory(folder.getRoot()).redirectErrorStream(true).start();
    }

    private String run(Process server, String... lines) throws IOException {
        // Closing stdin ends the server's read loop and runs onDisable; readAllBytes then waits
        // until the child closes its output.
        try (OutputStream in = server.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes());
        }
        return new String(server.getInputStream().readAllBytes());
    }

    @Test
    public void enableWritesDefaultsAndKeepsEditedValues() throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "Messages:\n  Quit: '&cbye'\n");
        run(start());
        // The edited Quit value stays first and the missing defaults follow, since save only sets
        // paths whose value is still null.
        assertEquals("Messages:\n  Quit: '&cbye'\n  Join:\n    New player message: '&7&l[&a&l+&7&l]&r %player% &6joined for the first time!'\n"
                + "    Join message: '&7&l[&a&l+&7&l]&r %player%'\n    MOTD: '&6Welcome back,&r %player%'\n", Files.readString(config()));
    }

    @Test
    public void joinSendsFirstOrLaterMessageAndMotdKeepingCodesInNames() throws IOException {
        // Only the first join of a name gets the first-time text, the MOTD reply comes before the
        // printed join message, and &c in the name stays as typed.
        assertEquals("[to A&cB] §6Welcome back,§r A&cB\n§7§l[§a§l+§7§l]§r A&cB §6joined for the first time!\n"
                + "[to A&cB] §6Welcome back,§r A&cB\n§7§l[§a§l+§7§l]§r A&cB\n", run(start(), "join A&cB", "join A&cB"));
    }

    @Test
    public void quitSendsQuitMessage() throws IOException {
        assertTrue(run(start(), "join Bo", "quit Bo").endsWith("\n§7§l[§c§l-§7§l]§r Bo\n"));
    }

    @Test
    public void infoShowsHintOnlyWithPermissionAndRefusesConsole() throws IOException {
        String info = "§cAdvanced Join §6plugin information\n§6Plugin version: §c1.0\n§6Plugin created by §cExampleAuthor";
        // Only Al is op, and an op holds every permission, so only Al sees the help hint; the bare
        // last line runs as the console.
        assertTrue(run(start(), "op Al", "join Al", "join Bo", "Al /advancedjoin", "Bo /advancedjoin", "advancedjoin").endsWith("[to Al] " + info
                + "\n \n§6Please use §c/advancedjoin help §6for a list of commands!\n[to Bo] " + info + "\n§cYou have to be a player to use this command!\n"));
    }

    @Test
    public void helpAndUnknownWordListCommandsButNotWithMoreWords() throws IOException {
        String output = run(start(), "op Al", "join Al", "Al /advancedjoin help", "Al /advancedjoin foo", "Al /advancedjoin foo bar");
        // Three pieces mean two command lists, one from help and one from the single unknown word;
        // the two-word line adds none.
        assertEquals(3, output.split("Advanced Join Commands").length);
        assertTrue(output.endsWith("§cSet the motd message\n"));
    }

    @Test
    public void setStoresRawTextForNextEventsAndPromptsWithoutText() throws IOException {
        String output = run(start(), "op Al", "join Al", "Al /advancedjoin setfirstjoin &e%player% new", "Al /advancedjoin setjoin &a%player% back",
                "Al /advancedjoin setquit &c%player% left", "Al /advancedjoin setmotd &bHi %player%", "join Bo", "quit Bo", "join Bo", "Al /advancedjoin setjoin");
        assertTrue(output.contains("§aFirst Join Message has been updated to: §r§e%player% new \n"));
        assertTrue(output.endsWith("[to Bo] §bHi Bo \n§eBo new \n§cBo left \n[to Bo] §bHi Bo \n§aBo back \n[to Al] §cAdvanced Join§f >>§c Please specify a message!\n"));
        assertEquals("Messages:\n  Join:\n    New player message: '&e%player% new '\n    Join message: '&a%player% back '\n    MOTD: '&bHi %player% '\n"
                + "  Quit: '&c%player% left '\n", Files.readString(config()));
    }

    @Test
    public void reloadReadsConfigFromDiskAgain() throws IOException {
        Process server = start();
        // Stdin stays open, so the server keeps running while the file is edited; run later sends
        // the rest and closes it.
        server.getOutputStream().write("join Al\n".getBytes());
        server.getOutputStream().flush();
        server.getInputStream().read(); // the first reply: onEnable has saved config.yml
        Files.writeString(config(), Files.readString(config()).replace("&a&l+", "&d&l+"));
        String output = run(server, "op Al", "join Al", "Al /advancedjoin reload", "join Al");
        assertTrue(output.contains("§a§l+§7§l]§r Al\n[to Al] §cAdvanced Join§f >> §aConfig.yml succesfully reloaded.\n"));
        assertTrue(output.endsWith("§d§l+§7§l]§r Al\n"));
    }
}
