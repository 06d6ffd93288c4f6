// Stand-in for the Bukkit API's YamlConfiguration: a YAML file read through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    public YamlConfiguration(Map<?, ?> map) {
        super(map);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            // Malformed YAML throws from here, unlike Bukkit, which logs it and returns an empty
            // configuration.
            Object loaded = new Yaml().load(in);
            return new YamlConfiguration(loaded instanceof Map ? (Map<?, ?>) loaded : new LinkedHashMap<>());
        } catch (IOException e) {
            System.out.println("Cannot load " + file + ": " + e);
            return new YamlConfiguration(new LinkedHashMap<>());
        }
    }
}
