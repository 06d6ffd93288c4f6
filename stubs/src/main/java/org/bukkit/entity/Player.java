// Stand-in for the Bukkit API's Player: a connected player whose messages the stand-in server prints.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Grants only permissions that are on by default, ignoring op status and attached
        // permissions, which Bukkit's Player also weighs.
        return Bukkit.getPluginManager().isPermissionDefault(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void teleport(Location location) {
        this.location = location;
        System.out.println("* " + name + " teleported to " + location);
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
