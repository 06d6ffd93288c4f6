/*
 * Runs a server twice on one folder, once to build guild state and once to read it back, for
 * SQLite, a local MySQL and an unreachable MySQL. The constructor wipes the folder but run does
 * not, so the second run sees the saved data and config. MySQL is switched on by writing, before
 * the first run, a copy of the bundled config.yml with the enable flag and port changed.
 */
package pl.quavelor.myguilds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.quavelor.myguilds.StandInServer.assertHas;
import static pl.quavelor.myguilds.StandInServer.found;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/** Guilds saved by one run of the stand-in server and loaded back by the next, on each backend. */
class PersistenceTest {

    private static void assertStateSurvivesRestart(StandInServer server) throws Exception {
        // The first run leaves ABC with three members, Bob as deputy, an alliance with DEF,
        // friendly fire off and Dave as leader. GHI is founded and disbanded to show that a
        // deleted guild is not loaded back.
        server.run(found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Alice /guilds dodaj Bob", "Alice /guilds dodaj Dave",
                "Alice /guilds zastepca Bob", found("Carol", "def", "Beta", 300, 300), "Alice /guilds sojusz def",
                "Carol /guilds sojusz abc", "Alice /guilds ff", "Alice /guilds lider Dave", found("Erin", "ghi", "Gamma", 500, 500),
                "Erin /guilds rozwiaz");
        String out = StandInServer.plain(server.run("Bob join", "Bob /guilds info", "Bob /guilds info def", "Bob /guilds dom",
                "/guilds list"));
        // "Bob, Alice": Bob was promoted first, and Alice became a deputy when she handed over the
        // lead. DEF keeps the default TAK.
        assertHas(out, "[MyGuilds] Zaladowano 2 gildii.", "[Bob] Lider: Dave", "[Bob] Zastepcy: Bob, Alice",
                "[Bob] Czlonkowie: Alice, Bob, Dave", "[Bob] Sojusznicy: DEF", "[Bob] Ogien sojuszniczy: NIE",
                "[Bob] Srodek: world 100 64 100", "[Bob] --------- [DEF] Beta ---------", "[Bob] Sojusznicy: ABC",
                "[Bob] Ogien sojuszniczy: TAK", "* Bob teleported to world 100.0 64.0 100.0",
                "[CONSOLE] 1. [ABC] Alfa - lider: Dave, czlonkow: 3", "[CONSOLE] 2. [DEF] Beta - lider: Carol, czlonkow: 1");
        assertFalse(out.contains("GHI"), out);
    }

    @Test
    void sqliteKeepsTheGuildsAcrossARestart() throws Exception {
        StandInServer server = new StandInServer("sqlite");
        assertStateSurvivesRestart(server);
        assertTrue(Files.exists(server.dir.resolve("plugins/MyGuilds/guilds.db")));
    }

    @Test
    void mysqlKeepsTheGuildsAcrossARestart() throws Exception {
        // Needs a MySQL server on localhost:3306 whose database, user and password are all
        // "myguilds". The four tables are dropped first so that an earlier run's rows cannot
        // satisfy the checks.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/myguilds", "myguilds", "myguilds");
                Statement statement = con.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS MyGuilds_Gildie, MyGuilds_Zastepcy, MyGuilds_Czlonkowie, MyGuilds_Sojusznicy");
        }
        StandInServer server = mysqlServer("mysql", "3306");
        assertStateSurvivesRestart(server);
        // With MySQL on, no SQLite file is created.
        assertFalse(Files.exists(server.dir.resolve("plugins/MyGuilds/guilds.db")));
    }

    @Test
    void anUnreachableDatabaseKeepsThePluginDisabled() throws Exception {
        // Nothing is expected on port 1, so enabling fails and /guilds stays an unknown command.
        String out = mysqlServer("mysql-unreachable", "1").run(found("Alice", "abc", "Alfa", 100, 100));
        assertHas(out, "Error occurred while enabling MyGuilds, it stays disabled:",
                "java.lang.IllegalStateException: Nie mozna polaczyc sie z baza danych!", "[Alice] Unknown command.");
    }

    /** A server whose config.yml turns MySQL on, at that port of this machine. */
    private static StandInServer mysqlServer(String name, String port) throws Exception {
        StandInServer server = new StandInServer(name);
        Path config = server.dir.resolve("plugins/MyGuilds/config.yml");
        Files.createDirectories(config.getParent());
        try (InputStream in = PersistenceTest.class.getResourceAsStream("/config.yml")) {
            // If the resource lacks these exact texts, replace changes nothing and the server
            // keeps its default backend.
            Files.writeString(config, new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("Enabled: false", "Enabled: true")
                    .replace("Port: 3306", "Port: " + port));
        }
        return server;
    }
}
