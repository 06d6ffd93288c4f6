// Stand-in for the Bukkit API's Team: a prefix and suffix around the names of its players.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
    private final Scoreboard scoreboard;
    private String prefix = "";
    private String suffix = "";

    Team(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /** A player stands in one team of a scoreboard at a time. */
    public void addPlayer(Player player) {
        scoreboard.entries.put(player.getName(), this);
    }
}
