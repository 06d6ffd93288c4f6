// Stand-in for the Bukkit API's Scoreboard: its teams by name.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Teams by name; entries records each player's single team.
 */
public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();
    final Map<String, Team> entries = new HashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team " + name + " already exists");
        }
        Team team = new Team(this);
        teams.put(name, team);
        return team;
    }
}
