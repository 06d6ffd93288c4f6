/*
 * Drives every /guilds subcommand through a separate server process and checks the text it
 * printed, with colour codes stripped. Each test writes a script of player and console lines, and
 * the server runs the script to its end. Every test uses its own folder name, and the
 * StandInServer constructor wipes that folder, so guilds from one test never reach another. A
 * found(...) step expands to the lines that join a player, move them, give the founding items and
 * found a guild. assertHas only checks that a line occurs somewhere, so these tests prove that a
 * reply was sent, not which command caused it; count is used where the number of replies matters.
 */
package pl.quavelor.myguilds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.quavelor.myguilds.StandInServer.assertHas;
import static pl.quavelor.myguilds.StandInServer.found;

import org.junit.jupiter.api.Test;

/** Each /guilds subcommand as players type it on the stand-in server. */
class GuildsCommandTest {

    /**
     * Makes a fresh folder for the name, runs the lines, and removes each section sign together
     * with the code character after it, so expectations can be written without colours.
     */
    private static String run(String name, String... lines) throws Exception {
        return StandInServer.plain(new StandInServer(name).run(lines));
    }

    /**
     * Counts the places where the text is followed by a newline. Splitting with limit -1 keeps the
     * trailing empty pieces, so "a\nb\na\n" split on "a\n" gives three pieces and a count of 2. A
     * longer line that merely ends with the same text also counts.
     */
    private static int count(String out, String line) {
        return out.split(java.util.regex.Pattern.quote(line + "\n"), -1).length - 1;
    }

    @Test
    void helpForNoWordPomocAndUnknownWordUsageForMoreWords() throws Exception {
        String out = run("pomoc", "Alice join", "Alice /guilds", "Alice /guilds pomoc", "Alice /guilds cos", "Alice /guilds pomoc teraz");
        // The alliance line appears once per full help, so three helps are needed: for no word,
        // for "pomoc" and for the unknown word "cos". "pomoc teraz" gets the usage instead.
        assertEquals(3, count(out, "[Alice] /guilds sojusz <tag> - sojusz z inna gildia"), out);
        assertHas(out, "[Alice] Uzycie: /guilds pomoc");
        assertFalse(out.contains("[Alice] /guilds pomoc\n"), out);
    }

    @Test
    void zalozFoundsAGuildWhereThePlayerStandsAndTakesTheItems() throws Exception {
        String out = run("zaloz", found("Alice", "abc", "Alfa", 100, 100), "Alice break 100 64 100", "Alice /guilds rozwiaz",
                "Alice /guilds zaloz abc Alfa");
        // Founding at 100 64 100 leaves a dragon egg on that block, and the founder may break it.
        // Founding again after disbanding fails on the items, which shows that the first founding
        // took them.
        assertHas(out, "[Alice] Gracz Alice zalozyl gildie [ABC] Alfa!", "[CONSOLE] Gracz Alice zalozyl gildie [ABC] Alfa!",
                "* Alice break 100 64 100 (DRAGON_EGG): done", "[Alice] Nie masz wszystkich przedmiotow! Sprawdz: /guilds itemy");
    }

    @Test
    void zalozRefusals() throws Exception {
        // Tag "a1" has a valid length, so it reaches the letters-only rule. The items are given
        // only after the first full attempt, and the later attempts test the spawn, the world,
        // membership, a duplicate tag, a duplicate name and the distance to another guild.
        String out = run("zaloz-refusals", "Alice join", "Alice /guilds zaloz abc", "Alice /guilds zaloz a Alfa",
                "Alice /guilds zaloz abc Alf", "Alice /guilds zaloz a1 Alfa", "Alice /guilds zaloz abc Alfa1",
                "Alice /guilds zaloz abc Alfa", "Alice give DIAMOND 16", "Alice give GOLD_INGOT 32", "Alice /guilds zaloz abc Alfa",
                "Alice move 500 64 500 nether", "Alice /guilds zaloz abc Alfa", found("Bob", "def", "Beta", 100, 100),
                "Bob /guilds zaloz xyz Gamma", "Alice move 300 64 300 world", "Alice /guilds zaloz def Alfa",
                "Alice /guilds zaloz abc Beta", "Alice move 120 64 120", "Alice /guilds zaloz abc Alfa");
        // Each refusal text must appear at least once; nothing here ties a refusal to the attempt
        // that produced it.
        assertHas(out, "[Alice] Uzycie: /guilds zaloz <tag> <nazwa>", "[Alice] Tag musi miec od 2 do 4 znakow!",
                "[Alice] Nazwa musi miec od 4 do 16 znakow!", "[Alice] Tag moze zawierac tylko litery!",
                "[Alice] Nazwa moze zawierac tylko litery!", "[Alice] Nie masz wszystkich przedmiotow! Sprawdz: /guilds itemy",
                "[Alice] Jestes zbyt blisko spawnu!", "[Alice] W tym swiecie nie mozna zakladac gildii!",
                "[Bob] Jestes juz w gildii!", "[Alice] Gildia o takim tagu juz istnieje!",
                "[Alice] Gildia o takiej nazwie juz istnieje!", "[Alice] Jestes zbyt blisko innej gildii!");
        // No attempt succeeded, not even the last one, made 20 blocks from DEF's centre on both
        // axes.
        assertFalse(out.contains("zalozyl gildie [ABC]"), out);
    }

    @Test
    void zaprosWyprosAndDolacz() throws Exception {
        String out = run("zapros", found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Bob /guilds dolacz abc",
                "Alice /guilds zapros Bob", "Alice /guilds zapros Bob", "Alice /guilds wypros Bob", "Alice /guilds wypros Bob",
                "Bob /guilds dolacz abc", "Bob /guilds dolacz xyz", "Alice /guilds zapros Bob", "Bob /guilds dolacz abc",
                "Alice /guilds zapros Bob", "/guilds list");
        // The invited player reads the invitation and revocation messages himself.
        assertHas(out, "[Bob] Gracz Bob zostal zaproszony do gildii [ABC] Alfa!", "[Alice] Ten gracz jest juz zaproszony!",
                "[Bob] Gracz Bob nie jest juz zaproszony do gildii [ABC] Alfa!",
                "[Alice] Ten gracz nie ma zaproszenia do twojej gildii!", "[Bob] Taka gildia nie istnieje!",
                "[Bob] Gracz Bob dolaczyl do gildii [ABC] Alfa!", "[Alice] Ten gracz jest juz w gildii!",
                "[CONSOLE] 1. [ABC] Alfa - lider: Alice, czlonkow: 2");
        // Bob's first dolacz comes before any invitation and his second after the invitation was
        // withdrawn, which gives two refusals.
        assertEquals(2, count(out, "[Bob] Nie masz zaproszenia do tej gildii!"), out);
    }

    @Test
    void dodajAddsAPlayerDirectly() throws Exception {
        String out = run("dodaj", found("Alice", "abc", "Alfa", 100, 100), "Alice /guilds dodaj Bob", "Alice /guilds dodaj Bob",
                "/guilds list");
        // Bob never joins the server, so dodaj adds a player who is not online, and no invitation
        // step is needed.
        assertHas(out, "[Alice] Gracz Bob zostal dodany do gildii [ABC] Alfa!", "[Alice] Ten gracz jest juz w gildii!",
                "[CONSOLE] 1. [ABC] Alfa - lider: Alice, czlonkow: 2");
    }

    @Test
    void wyrzucRemovesAMemberAndOpuscLeaves() throws Exception {
        String out = run("wyrzuc", found("Alice", "abc", "Alfa", 100, 100), "Carol join", "Alice /guilds dodaj Bob",
                "Alice /guilds dodaj Carol", "Alice /guilds wyrzuc Alice", "Alice /guilds wyrzuc Dave", "Alice /guilds wyrzuc Bob",
                "Carol /guilds opusc", "Alice /guilds opusc", "/guilds list");
        // Carol's leaving message also reaches Alice. After Bob is kicked and Carol leaves, only
        // the leader remains, so the list shows 1 member.
        assertHas(out, "[Alice] Nie mozesz wyrzucic lidera!", "[Alice] Tego gracza nie ma w twojej gildii!",
                "[Alice] Gracz Bob zostal wyrzucony z gildii [ABC] Alfa!", "[Alice] Gracz Carol opuscil gildie [ABC] Alfa!",
                "[Alice] Lider nie moze opuscic gildii!", "[CONSOLE] 1. [ABC] Alfa - lider: Alice, czlonkow: 1");
    }

    @Test
    void liderHandsTheLeadAndZastepcaPromotesAndDemotes() throws Exception {
        String out = run("lider", found("Alice", "abc", "Alfa", 100, 100), "Alice /guilds dodaj Bob",
                "Alice /guilds zastepca Bob", "Alice /guilds zastepca Bob", "Alice /guilds lider Zed", "Alice /guilds lider Bob",
                "Alice /guilds zastepca Bob", "Alice /guilds info");
        // A second zastepca on Bob demotes him again. Once Bob leads, Alice is refused as a
        // non-leader, and she now appears among the deputies.
        assertHas(out, "[Alice] Gracz Bob jest teraz zastepca w gildii [ABC] Alfa!",
                "[Alice] Gracz Bob nie jest juz zastepca w gildii [ABC] Alfa!", "[Alice] Tego gracza nie ma w twojej gildii!",
                "[Alice] Gracz Bob jest nowym liderem gildii [ABC] Alfa!", "[Alice] Nie jestes liderem gildii!",
                "[Alice] Lider: Bob", "[Alice] Zastepcy: Alice");
    }

    @Test
    void ffTurnsFriendlyFireOffAndOnForTheMembers() throws Exception {
        String out = run("ff", found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Alice /guilds dodaj Bob",
                "Alice /guilds ff", "Alice /guilds ff", "Bob /guilds ff");
        assertHas(out, "[Bob] Ogien sojuszniczy zostal wylaczony!", "[Bob] Ogien sojuszniczy zostal wlaczony!",
                "[Bob] Nie jestes liderem gildii!");
        // Friendly fire starts on, so the first toggle turns it off. "wylaczony" does not contain
        // "wlaczony", so each indexOf finds its own message.
        assertTrue(out.indexOf("wylaczony") < out.indexOf("wlaczony"), out);
    }

    @Test
    void sojuszAsksAcceptsWithdrawsAndBreaks() throws Exception {
        String out = run("sojusz", found("Alice", "abc", "Alfa", 100, 100), found("Bob", "def", "Beta", 300, 300),
                "Alice /guilds sojusz def", "Alice /guilds sojusz def", "Alice /guilds sojusz def", "Bob /guilds info",
                "Bob /guilds sojusz abc", "Alice /guilds info", "Alice /guilds sojusz def", "Alice /guilds sojusz abc",
                "Alice /guilds sojusz xyz");
        assertHas(out, "[Bob] Gildia [ABC] Alfa cofnela prosbe o sojusz z gildia [DEF] Beta!",
                "[Bob] Prosby o sojusz: ABC", "[Bob] Gildie [DEF] Beta i [ABC] Alfa zawarly sojusz!",
                "[Alice] Sojusznicy: DEF", "[Bob] Gildie [ABC] Alfa i [DEF] Beta zerwaly sojusz!",
                "[Alice] Nie mozesz zawrzec sojuszu z wlasna gildia!", "[Alice] Taka gildia nie istnieje!");
        // Alice's first three sojusz commands ask, withdraw and ask again, which gives two
        // requests. Bob's sojusz abc accepts the pending request, and Alice's next sojusz def
        // breaks the alliance.
        assertEquals(2, count(out, "[Bob] Gildia [ABC] Alfa prosi gildie [DEF] Beta o sojusz!"), out);
    }

    @Test
    void infoShowsTheOwnGuildAndAnotherWithEveryPlaceholderFilled() throws Exception {
        // The server object is kept so that the raw output, colour codes included, can be checked
        // as well as the plain text.
        StandInServer server = new StandInServer("info");
        String raw = server.run(found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Alice /guilds dodaj Bob",
                "Alice /guilds dodaj Dave", "Alice /guilds zastepca Dave", "Alice /guilds zapros Carol", "Alice /guilds ff",
                "Alice /guilds info", "Bob /guilds info ABC", "Bob /guilds info x y");
        String out = StandInServer.plain(raw);
        // Alice and Bob joined the server and are shown in green. Dave was only added and never
        // joined, and is shown in red, as is the disabled friendly fire.
        assertHas(raw, "[Alice] \u00A77Czlonkowie: \u00A7aAlice, \u00A7aBob, \u00A7cDave", "[Alice] \u00A77Zastepcy: \u00A7cDave",
                "[Alice] \u00A77Ogien sojuszniczy: \u00A7cNIE");
        // Bob looks the guild up by the upper-case tag ABC, although it was founded as "abc". With
        // extra words he gets the usage.
        assertHas(out, "[Alice] --------- [ABC] Alfa ---------", "[Alice] Lider: Alice", "[Alice] Zaproszenia: Carol",
                "[Alice] Srodek: world 100 64 100", "[Bob] Zaproszenia: Carol", "[Bob] Czlonkowie: Alice, Bob, Dave",
                "[Bob] Uzycie: /guilds info [tag]");
        // No '@' may be left anywhere in the output, which is how this test checks that every
        // placeholder was filled.
        assertFalse(out.contains("@"), out);
    }

    @Test
    void listNumbersEveryGuildForPlayersAndTheConsole() throws Exception {
        String out = run("list", found("Alice", "abc", "Alfa", 100, 100), found("Bob", "def", "Beta", 300, 300),
                "Alice /guilds dodaj Carol", "Bob /guilds list", "/guilds list", "/guilds list all");
        // Guilds are numbered in the order they were founded. "list all" gets the usage for both
        // players and the console.
        assertHas(out, "[Bob] 1. [ABC] Alfa - lider: Alice, czlonkow: 2", "[Bob] 2. [DEF] Beta - lider: Bob, czlonkow: 1",
                "[CONSOLE] 2. [DEF] Beta - lider: Bob, czlonkow: 1", "[CONSOLE] Uzycie: /guilds list");
    }

    @Test
    void itemyListsTheRequiredItemsForPlayersAndTheConsole() throws Exception {
        String out = run("itemy", "Alice join", "Alice /guilds itemy", "/guilds itemy", "/guilds itemy all");
        for (String who : new String[] {"[Alice] ", "[CONSOLE] "}) {
            // Each id is the material's numeric id, 264 or 266, followed by data value 0.
            assertHas(out, who + "DIAMOND (id: 264:0) x16", who + "GOLD_INGOT (id: 266:0) x32");
        }
        assertHas(out, "[CONSOLE] Uzycie: /guilds itemy");
    }

    @Test
    void domTeleportsHomeAndDomupAboveIt() throws Exception {
        String out = run("dom", found("Alice", "abc", "Alfa", 100, 100), "Alice move 20 70 30", "Alice /guilds dom",
                "Alice /guilds domup");
        // dom lands on the centre at y 64, where the egg stands; domup lands one block higher.
        assertHas(out, "* Alice teleported to world 100.0 64.0 100.0", "* Alice teleported to world 100.0 65.0 100.0");
    }

    @Test
    void rozwiazDisbandsAndFreesTheMembers() throws Exception {
        String out = run("rozwiaz", found("Alice", "abc", "Alfa", 100, 100), "Alice /guilds dodaj Bob", "Alice /guilds rozwiaz",
                "/guilds list", found("Bob", "def", "Beta", 300, 300), "/guilds info abc");
        // An empty list prints its header directly followed by its footer. Bob, freed from ABC,
        // can then found a guild of his own.
        assertHas(out, "[CONSOLE] Gildia [ABC] Alfa zostala rozwiazana przez Alice!",
                "[CONSOLE] --------- Lista gildii ---------\n[CONSOLE] ----------------------------",
                "[Bob] Gracz Bob zalozyl gildie [DEF] Beta!");
    }

    @Test
    void consoleMembersAndPlayersWithoutAGuildAreRefused() throws Exception {
        String out = run("refusals", found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Carol join",
                "Alice /guilds dodaj Bob", "/guilds dom", "/guilds info", "Bob /guilds rozwiaz", "Bob /guilds zapros Carol",
                "Bob /guilds dodaj Carol", "Carol /guilds info", "Carol /guilds dom", "Carol /guilds opusc");
        // The console may not use dom or info, which gives two refusals.
        assertEquals(2, count(out, "[CONSOLE] Nie mozesz tego uzyc!"), out);
        // Bob is a plain member, so rozwiaz, zapros and dodaj are each refused.
        assertEquals(3, count(out, "[Bob] Nie jestes liderem gildii!"), out);
        // Carol has no guild, so info, dom and opusc are each refused.
        assertEquals(3, count(out, "[Carol] Nie masz gildii!"), out);
    }
}
