/*
 * Exercises the plug-in's event listeners by scripting chat, block, hit, shoot, move, wait and
 * join lines on the server. For each scripted action the server prints "* <line>: done" or
 * "cancelled", and result reads that outcome back. Messages sent by a listener appear as "[player]
 * ..." lines next to that action line. Where the colour itself is what is checked, the tests keep
 * the colour codes.
 */
package pl.quavelor.myguilds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.quavelor.myguilds.StandInServer.assertHas;
import static pl.quavelor.myguilds.StandInServer.found;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The eight listeners, through the stand-in server's events. */
class ListenersTest {
    private static final String S = "\u00A7";

    /** Whether the first action line that starts so went through: "done" or "cancelled". */
    private static String result(String out, String action) {
        // Only the first matching line is read, so a repeated action must be found by first
        // cutting off the earlier output, as the hit test does.
        int at = out.indexOf("* " + action);
        assertTrue(at >= 0, "no line for " + action + "\n" + out);
        String line = out.substring(at, out.indexOf('\n', at));
        // The outcome is whatever follows the last ": " on that line.
        return line.substring(line.lastIndexOf(": ") + 2);
    }

    @Test
    void chatChannelsReachTheirMembersWithTagsColouredForEachReceiver() throws Exception {
        String out = new StandInServer("chat").run(found("Alice", "abc", "Alfa", 100, 100), found("Bob", "def", "Beta", 300, 300),
                found("Carol", "ghi", "Gamma", 500, 500), "Dan join", "Alice /guilds sojusz def", "Bob /guilds sojusz abc",
                "Alice chat #jeden", "Alice chat ##dwa", "Alice chat ###trzy", "Alice chat cztery", "Dan chat piec",
                "Dan chat #szesc");
        // This is how the own guild looks in green (§a): tag, name and a two-symbol mark. The ally
        // and enemy versions differ only in colour, gold (§6) and red (§c).
        String own = S + "8[" + S + "aABC" + S + "8] " + S + "aAlice " + S + "8[" + S + "a\u272a\u272a" + S + "8]";
        String ally = own.replace(S + "a", S + "6");
        String enemy = own.replace(S + "a", S + "c");
        // "#" reaches own members, "##" also reaches allies, "###" also reaches enemy Carol, and
        // plain chat reaches everyone with the tag prefix. Dan's plain chat carries no tag, and
        // his "#" is refused.
        assertHas(out, "[Alice] " + S + "a[*] " + own + ": " + S + "7jeden", "[Alice] " + S + "6[*] " + own + ": " + S + "7dwa",
                "[Bob] " + S + "6[*] " + ally + ": " + S + "7dwa", "[Carol] " + S + "c[*] " + enemy + ": " + S + "7trzy",
                "[Dan] " + S + "8[" + S + "aABC" + S + "8] " + S + "r<Alice> cztery", "[Alice] <Dan> piec",
                "[Dan] " + S + "cNie jestes czlonkiem gildii.");
        assertFalse(out.contains("[Bob] " + S + "a[*]"), out);
        assertFalse(java.util.regex.Pattern.compile("(?m)^\\[(Carol|Dan)] .*dwa$").matcher(out).find(), out);
        assertFalse(out.contains("[Dan] " + S + "c[*]"), out);
        // The refused channel message is never delivered to anyone.
        assertFalse(out.contains("szesc\n"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"place", "break", "empty", "fill"})
    void blockActionsAreCancelledInsideAnotherGuildsCuboidOnly(String action) throws Exception {
        String out = new StandInServer(action).run(found("Alice", "abc", "Alfa", 100, 100), "Bob join",
                "Bob " + action + " 125 64 75 STONE", "Alice " + action + " 110 64 110 STONE", "Bob " + action + " 126 64 100 STONE",
                "Bob move 100 64 100 nether", "Bob " + action + " 101 64 101 STONE");
        // The cuboid around 100,100 covers x 125 and z 75, 25 blocks out, but not x 126. Owners
        // may build inside it, and the same coordinates in the nether are free.
        assertEquals("cancelled", result(out, "Bob " + action + " 125 64 75"));
        assertEquals("done", result(out, "Alice " + action + " 110 64 110"));
        assertEquals("done", result(out, "Bob " + action + " 126 64 100"));
        assertEquals("done", result(out, "Bob " + action + " 101 64 101"));
    }

    @Test
    void hitsWithinAGuildFollowItsFriendlyFire() throws Exception {
        String out = new StandInServer("hit").run(found("Alice", "abc", "Alfa", 100, 100), "Bob join", "Alice /guilds dodaj Bob",
                found("Carol", "def", "Beta", 300, 300), "Dan join", "Bob hit Alice", "Alice /guilds ff", "Bob hit Alice",
                "Bob shoot Alice", "Carol hit Alice", "Dan hit Bob", "Alice /guilds ff", "Alice hit Bob");
        assertEquals("done", result(out, "Bob hit Alice"));
        // The output is cut at the friendly-fire-off message so that the second identical hit is
        // the one read.
        assertEquals("cancelled", result(out.substring(out.indexOf("wylaczony")), "Bob hit Alice"));
        // Shots count as hits: both are cancelled only between members while friendly fire is off.
        assertEquals("cancelled", result(out, "Bob shoot Alice"));
        assertEquals("done", result(out, "Carol hit Alice"));
        assertEquals("done", result(out, "Dan hit Bob"));
        assertEquals("done", result(out, "Alice hit Bob"));
    }

    @Test
    void movingInAndOutOfCuboidsSaysWhichGuildIsEnteredOrLeft() throws Exception {
        String out = StandInServer.plain(new StandInServer("move").run(found("Alice", "abc", "Alfa", 100, 100),
                found("Bob", "def", "Beta", 152, 100), "Carol join", "Carol move 100 64 100", "Carol move 130 64 100",
                "Carol move 300 64 300", "Carol move 310 64 300"));
        // DEF's centre at x 152 makes 130 fall in DEF's cuboid, so a single move from 100 to 130
        // prints leaving ABC and then entering DEF, before its done line. Moves outside every
        // cuboid print nothing.
        assertTrue(out.contains("[Carol] Wkraczasz na teren gildii [ABC] Alfa!\n* Carol move 100 64 100: done\n"
                + "[Carol] Opuszczasz teren gildii [ABC] Alfa!\n[Carol] Wkraczasz na teren gildii [DEF] Beta!\n"
                + "* Carol move 130 64 100: done\n[Carol] Opuszczasz teren gildii [DEF] Beta!\n* Carol move 300 64 300: done\n"
                + "* Carol move 310 64 300: done\n"), out);
    }

    @Test
    void joiningPlayerGetsTheGuildTagsAfterAHundredTicks() throws Exception {
        String out = new StandInServer("join").run(found("Alice", "abc", "Alfa", 100, 100), "Alice /guilds dodaj Bob",
                "Bob join", "Alice chat #przed", "wait 99", "Alice chat #jeszcze", "wait 1", "Alice chat #po");
        String own = S + "8[" + S + "aABC" + S + "8] " + S + "aAlice " + S + "8[" + S + "a\u272a\u272a" + S + "8]";
        // Bob was added while offline. His copy of Alice's guild chat shows the own-guild colours
        // only once 100 ticks have passed since he joined: 99 are not enough.
        assertHas(out, "[Bob] " + S + "a[*] " + own + ": " + S + "7po");
        assertFalse(out.contains("[Bob] " + S + "a[*] " + own + ": " + S + "7przed"), out);
        assertFalse(out.contains("[Bob] " + S + "a[*] " + own + ": " + S + "7jeszcze"), out);
    }
}
