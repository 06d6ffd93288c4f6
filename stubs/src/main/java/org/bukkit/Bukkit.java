// Stand-in for the Bukkit API's Bukkit class: hands each call on to the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

    public static Player getPlayerExact(String name) {
        return Server.players.get(name);
    }

    public static Player[] getOnlinePlayers() {
        return Server.players.values().toArray(new Player[0]);
    }

    /**
     * Returns nothing in this stub, unlike Bukkit, which returns the number of recipients.
     */
    public static void broadcastMessage(String message) {
        for (Player p : getOnlinePlayers()) {
            p.sendMessage(message);
        }
        Server.console.sendMessage(message);
    }

    public static World getWorld(String name) {
        return Server.world(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
