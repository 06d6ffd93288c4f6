/*
 * Plugin entry point: on enable it prepares the guilds folder and the config and messages files,
 * sets up guild items, opens MySQL, creates the tables and loads guilds, zastepcow, players and
 * sojusznikow, then registers the guilds command and eight listeners. On disable it closes the
 * MySQL connection.
 */
package pl.quavelor.myguilds;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import pl.quavelor.myguilds.commands.GuildsCmd;
import pl.quavelor.myguilds.listeners.AsyncPlayerChat;
import pl.quavelor.myguilds.listeners.BlockBreak;
import pl.quavelor.myguilds.listeners.BlockPlace;
import pl.quavelor.myguilds.listeners.EntityDamageByEntity;
import pl.quavelor.myguilds.listeners.PlayerBucketEmpty;
import pl.quavelor.myguilds.listeners.PlayerBucketFill;
import pl.quavelor.myguilds.listeners.PlayerJoin;
import pl.quavelor.myguilds.listeners.PlayerMove;
import pl.quavelor.myguilds.managers.FileManager;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.MySQLManager;

public class MyGuilds extends JavaPlugin {

    private static MyGuilds instance;

    public static MyGuilds getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before any manager is called, so getInstance returns this plugin rather than null
        // from here on.
        instance = this;
        FileManager.checkGuildsDir();
        FileManager.checkConfigFile();
        FileManager.checkMessagesFile();
        GuildManager.setItems();
        MySQLManager.open();
        // Tables are created before the four load calls, so on a fresh database those loads query
        // tables that already exist.
        MySQLManager.createTables();
        MySQLManager.loadGuilds();
        MySQLManager.loadZastepcow();
        MySQLManager.loadPlayers();
        MySQLManager.loadSojusznikow();
        // getCommand gives null when guilds is not declared in plugin.yml, and setExecutor would
        // then throw.
        getCommand("guilds").setExecutor(new GuildsCmd());
        Bukkit.getPluginManager().registerEvents(new AsyncPlayerChat(), this);
        Bukkit.getPluginManager().registerEvents(new BlockBreak(), this);
        Bukkit.getPluginManager().registerEvents(new BlockPlace(), this);
        Bukkit.getPluginManager().registerEvents(new EntityDamageByEntity(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerBucketEmpty(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerBucketFill(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerMove(), this);
    }

    @Override
    public void onDisable() {
        // Closes the connection opened in onEnable.
        MySQLManager.close();
    }
}
