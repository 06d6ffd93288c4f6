/*
 * Holds plugin settings read from FileManager's config once, when this class is first used. The
 * values are never re-read afterwards, so the config must be loaded before any class touches
 * Settings, and MySQLManager copies several of them at its own load.
 */
package pl.quavelor.myguilds.managers;

public class Settings
{
    public static String sqliteFilename = FileManager.getConfig().getString("SQLite.Filename");
    /**
     * Boolean.valueOf on the string is true only for "true" in any letter case. A missing key
     * gives null and so false, which selects SQLite in MySQLManager.
     */
    public static Boolean mysqlEnabled = Boolean.valueOf(FileManager.getConfig().getString("MySQL.Enabled"));
    public static String mysqlHost = FileManager.getConfig().getString("MySQL.Host");
    public static int mysqlPort = FileManager.getConfig().getInt("MySQL.Port");
    public static String mysqlUser = FileManager.getConfig().getString("MySQL.User");
    public static String mysqlPassword = FileManager.getConfig().getString("MySQL.Password");
    public static String mysqlDatabase = FileManager.getConfig().getString("MySQL.Database");
    public static String guildsWorld = FileManager.getConfig().getString("GuildsWorld");
    public static String chatprefix = FileManager.getConfig().getString("ChatPrefix");
    public static String spawnWorld = FileManager.getConfig().getString("Spawn.World");
    public static int spawnX = FileManager.getConfig().getInt("Spawn.X");
    public static int spawnZ = FileManager.getConfig().getInt("Spawn.Z");
    public static int spawnRadius = FileManager.getConfig().getInt("Spawn.Radius");
    public static int tagMin = FileManager.getConfig().getInt("Tag.Min");
    public static int tagMax = FileManager.getConfig().getInt("Tag.Max");
    public static int nameMin = FileManager.getConfig().getInt("Name.Min");
    public static int nameMax = FileManager.getConfig().getInt("Name.Max");
    public static int cuboidRadius = FileManager.getConfig().getInt("Cuboid.Radius");
    
}
