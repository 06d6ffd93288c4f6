/*
 * Creates the plugin's data folder, copies the bundled config.yml and messages.yml into it when
 * they are missing, and loads each into a static YamlConfiguration that the getters return.
 */
package pl.quavelor.myguilds.managers;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import pl.quavelor.myguilds.MyGuilds;

public class FileManager {

    /**
     * These paths are built when the class is first loaded, so the plugin instance must already be
     * available by then.
     */
    static File dir = MyGuilds.getInstance().getDataFolder();
    static File configFile = new File(MyGuilds.getInstance().getDataFolder() +File.separator+"config.yml");
    static File messagesFile = new File(MyGuilds.getInstance().getDataFolder()+ File.separator+"messages.yml");
    static YamlConfiguration configYml;
    static YamlConfiguration messagesYml;


    public static void checkGuildsDir() {
        if(!dir.exists()){
            dir.mkdir();
        }
    }

    public static void checkConfigFile() {
        if(!configFile.exists()) {
            Utils.copyFile(MyGuilds.getInstance().getResource("config.yml"),configFile);
        }
        // An existing file is never overwritten; getConfig returns null until this has run.
        configYml = YamlConfiguration.loadConfiguration(configFile);
    }

    public static void checkMessagesFile() {
        if(!messagesFile.exists()) {
            Utils.copyFile(MyGuilds.getInstance().getResource("messages.yml"),messagesFile);
        }
        messagesYml = YamlConfiguration.loadConfiguration(messagesFile);
    }

    public static YamlConfiguration getConfig() {
        return configYml;
    }

    public static YamlConfiguration getMessages() {
        return messagesYml;
    }
}
