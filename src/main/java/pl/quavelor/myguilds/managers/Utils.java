/*
 * Static helpers that translate '&' colour codes, copy a bundled default resource over a file,
 * join lists with commas, and turn locations into and back from world:x:y:z strings, in an exact
 * double form and a whole-block integer form.
 */
package pl.quavelor.myguilds.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;

public class Utils {

    public static String fixColors(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    //KOPIUJE DOMYSLNY PLIK Z PLUGINU DO FOLDERU PLUGINU
    public static void copyFile(InputStream in, File file) {
        // try-with-resources closes the given stream even if the copy fails; an IOException is
        // only printed, so the caller gets no sign of failure.
        try (InputStream is = in) {
            Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String stringBuilder(List<String> list) {
        return String.join(", ", list);
    }

    //ZAPIS LOKACJI: swiat:x:y:z
    public static String LocationToString(Location loc) {
        return loc.getWorld().getName() + ":" + loc.getX() + ":" + loc.getY() + ":" + loc.getZ();
    }

    public static Location stringToLocation(String s) {
        String[] parts = s.split(":");
        return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }

    public static String BlockLocationToString(Location loc) {
        // getBlock coordinates floor, so a point at 10.5, 64.0, -3.2 gives world:10:64:-4, while
        // LocationToString gives world:10.5:64.0:-3.2.
        return loc.getWorld().getName() + ":" + loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ();
    }

    public static Location stringToBlockLocation(String s) {
        String[] parts = s.split(":");
        // Parses integers, so a string from LocationToString with decimals throws
        // NumberFormatException.
        return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
}
