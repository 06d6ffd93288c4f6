/*
 * Builds a per-viewer scoreboard whose teams colour every guild's name tags relative to the
 * viewer's own guild. For each player passed in, refreshTags registers three teams per guild on a
 * fresh scoreboard and assigns that scoreboard to the player. It then walks all online players,
 * placing the viewer in the right team on each of their scoreboards and each of them in the right
 * team on the viewer's. Team names carry the rank: tag+"**" for the guild's lider, tag+"*" for
 * names in getZastepcy, the bare tag for other members, and gNULL for players without a guild.
 */
package pl.quavelor.myguilds.managers;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class TagManager
{
    /**
     * Each given player gets a brand-new scoreboard, so nothing from their previous board carries
     * over.
     */
    public static void refreshTags(Player... players) {
        for (Player p : players) {
        	ScoreboardManager sbm = Bukkit.getScoreboardManager();
            Scoreboard sb = sbm.getNewScoreboard();
        	// The viewer's guild decides the colours; null means the viewer has no guild, which
        	// shows every guild in the &c style.
        	Guild gPlayer = GuildManager.getPlayerGuild(p.getName());
        	
        	for (Guild g : GuildManager.getGuilds()) {
        		// On a fresh board a team exists only if an earlier guild in this loop registered
        		// the same name, for example when two guilds share one tag.
        		Team team1 = sb.getTeam(g.getTag() + "**");
                if (team1 == null) {
                    team1 = sb.registerNewTeam(g.getTag() + "**");
                }
                // Prefix colours are &a for the viewer's own guild (compared by identity), &6 for
                // a guild whose tag is in the viewer's getSojusznicy, and &c for all others. For a
                // viewer in guild ABC allied with XYZ, team XYZ** gets the prefix &8[&6XYZ&8] &6.
                if (gPlayer == null) {
                    team1.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                    // Two symbols mark the lider team; the tag+"*" team below gets one symbol and
                    // the bare-tag team gets none.
                    team1.setSuffix(Utils.fixColors(" &8[&c\u272a\u272a&8]"));
                }
                else if (gPlayer == g) {
                    team1.setPrefix(Utils.fixColors("&8[&a" + g.getTag() + "&8] &a"));
                    team1.setSuffix(Utils.fixColors(" &8[&a\u272a\u272a&8]"));
                }
                else if (gPlayer.getSojusznicy().contains(g.getTag())) {
                    team1.setPrefix(Utils.fixColors("&8[&6" + g.getTag() + "&8] &6"));
                    team1.setSuffix(Utils.fixColors(" &8[&6\u272a\u272a&8]"));
                }
                else {
                    team1.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                    team1.setSuffix(Utils.fixColors(" &8[&c\u272a\u272a&8]"));
                }
                Team team2 = sb.getTeam(g.getTag() + "*");
                if (team2 == null) {
                    team2 = sb.registerNewTeam(g.getTag() + "*");
                }
                if (gPlayer == null) {
                	team2.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                    team2.setSuffix(Utils.fixColors(" &8[&c\u272a&8]"));
                }
                else if (gPlayer == g) {
                	team2.setPrefix(Utils.fixColors("&8[&a" + g.getTag() + "&8] &a"));
                    team2.setSuffix(Utils.fixColors(" &8[&a\u272a&8]"));
                }
                else if (gPlayer.getSojusznicy().contains(g.getTag())) {
                	team2.setPrefix(Utils.fixColors("&8[&6" + g.getTag() + "&8] &6"));
                    team2.setSuffix(Utils.fixColors(" &8[&6\u272a&8]"));
                }
                else {
                	team2.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                    team2.setSuffix(Utils.fixColors(" &8[&c\u272a&8]"));
                }
                Team team3 = sb.getTeam(g.getTag());
                if (team3 == null) {
                    team3 = sb.registerNewTeam(g.getTag());
                }
                if (gPlayer == null) {
                	team3.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                }
                else if (gPlayer == g) {
                	team3.setPrefix(Utils.fixColors("&8[&a" + g.getTag() + "&8] &a"));
                }
                else if (gPlayer.getSojusznicy().contains(g.getTag())) {
                	team3.setPrefix(Utils.fixColors("&8[&6" + g.getTag() + "&8] &6"));
                }
                else {
                	team3.setPrefix(Utils.fixColors("&8[&c" + g.getTag() + "&8] &c"));
                }
        	}
            p.setScoreboard(sb);
            // Bukkit.getOnlinePlayers includes p itself when online, so p also lands in a team on
            // its own new board.
            for (Player o : Bukkit.getOnlinePlayers()) {
                // Created lazily, because o's board may come from an earlier call or may never
                // have been built by this method at all.
                if (o.getScoreboard().getTeam("gNULL") == null) {
                    Team teamg = o.getScoreboard().registerNewTeam("gNULL");
                    teamg.setPrefix(Utils.fixColors("&7"));
                }
                // This method never registers a team named gNULLg, so a player without a guild
                // always falls to gNULL. A guild member also falls there when o's board lacks that
                // guild's team, for instance a board built before the guild existed.
                if (o.getScoreboard().getTeam((gPlayer == null) ? "gNULLg" : gPlayer.getTag()) == null) {
                    // Adding to a team moves the entry off any other team on the same scoreboard,
                    // so repeated refreshes change a player's rank instead of duplicating it.
                    o.getScoreboard().getTeam("gNULL").addPlayer(p);
                }
                else if (gPlayer.getLider().equals(p.getName())) {
                    o.getScoreboard().getTeam(gPlayer.getTag() + "**").addPlayer(p);
                }
                else if (gPlayer.getZastepcy().contains(p.getName())) {
                    o.getScoreboard().getTeam(gPlayer.getTag() + "*").addPlayer(p);
                }
                else {
                    o.getScoreboard().getTeam(gPlayer.getTag()).addPlayer(p);
                }
                // This is the mirror step: the same rules apply, with o as the player being shown
                // and p's new board as the one edited.
                Guild gOther = GuildManager.getPlayerGuild(o.getName());
                if (p.getScoreboard().getTeam("gNULL") == null) {
                    Team teamg = p.getScoreboard().registerNewTeam("gNULL");
                    teamg.setPrefix(Utils.fixColors("&7"));
                }
                if (p.getScoreboard().getTeam((gOther == null) ? "gNULLg" : gOther.getTag()) == null) {
                    p.getScoreboard().getTeam("gNULL").addPlayer(o);
                }
                else if (gOther.getLider().equals(o.getName())) {
                    p.getScoreboard().getTeam(gOther.getTag() + "**").addPlayer(o);
                }
                else if (gOther.getZastepcy().contains(o.getName())) {
                    p.getScoreboard().getTeam(gOther.getTag() + "*").addPlayer(o);
                }
                else {
                    p.getScoreboard().getTeam(gOther.getTag()).addPlayer(o);
                }
            }
        }
    }
}
