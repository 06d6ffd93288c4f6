/*
 * Starts the plug-in once and checks that it enables, answers /guilds for a player and the
 * console, and writes config.yml, messages.yml and guilds.db to its data folder on the first
 * start.
 */
package pl.quavelor.myguilds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void pluginStartsAndAnswersGuildsWithItsHelp() throws Exception {
        StandInServer server = new StandInServer("start");
        String out = StandInServer.plain(server.run("Alice join", "Alice /guilds", "/guilds list"));

        assertTrue(out.contains("Enabling MyGuilds"), out);
        assertTrue(out.contains("[Alice] /guilds zaloz <tag> <nazwa> - zaklada gildie"), out);
        assertTrue(out.contains("[CONSOLE] --------- Lista gildii ---------"), out);
        for (String file : new String[] {"config.yml", "messages.yml", "guilds.db"}) {
            assertTrue(Files.exists(server.dir.resolve("plugins/MyGuilds/" + file)), file);
        }
    }
}
