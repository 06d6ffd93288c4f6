// Stand-in for a Minecraft server running Bukkit plug-ins: loads each plug-in jar in ./plugins, reads typed
// lines from standard input (see the README) and prints every message a player or the console receives.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the enabled plug-ins from typed lines rather than network clients. main loads each jar in
 * ./plugins in file-name order, then feeds standard-input lines to handle until end of input or
 * stop, then disables the enabled plug-ins. handle routes each line to a command, a clock advance,
 * a join or a player action whose event the plug-in manager dispatches; only uncancelled moves,
 * places and breaks change the world.
 */
public class Server {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private static final Map<String, World> worlds = new HashMap<>();
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final List<Task> tasks = new ArrayList<>();
    private static long tick;

    private record Task(long due, Runnable runnable) {
    }

    public static World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public static void schedule(Runnable runnable, long delay) {
        tasks.add(new Task(tick + delay, runnable));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                load(jar);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + line + ": " + e);
            }
        }
        for (JavaPlugin plugin : plugins) {
            System.out.println("Disabling " + plugin.getDescription().getName());
            plugin.onDisable();
        }
        System.exit(0);
    }

    /** Each plug-in in a class loader of its own, described by the plugin.yml in its jar. */
    private static void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<?, ?> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        String name = String.valueOf(yml.get("name"));
        Map<String, PluginCommand> commands = new HashMap<>();
        if (yml.get("commands") instanceof Map<?, ?> declared) {
            for (Map.Entry<?, ?> command : declared.entrySet()) {
                Object usage = command.getValue() instanceof Map<?, ?> c ? c.get("usage") : null;
                commands.put(String.valueOf(command.getKey()), new PluginCommand(usage == null ? "" : String.valueOf(usage)));
            }
        }
        if (yml.get("permissions") instanceof Map<?, ?> declared) {
            for (Map.Entry<?, ?> permission : declared.entrySet()) {
                Object value = permission.getValue() instanceof Map<?, ?> p ? p.get("default") : null;
                // Only a boolean true default grants here; a server also knows op and not op, and
                // defaults to op.
                Bukkit.getPluginManager().setPermissionDefault(String.valueOf(permission.getKey()), Boolean.TRUE.equals(value));
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(name), new File("plugins", name), commands);
        System.out.println("Enabling " + name);
        try {
            plugin.onEnable();
            plugins.add(plugin);
        } catch (RuntimeException e) {
            System.out.println("Error occurred while enabling " + name + ", it stays disabled:");
            e.printStackTrace(System.out);
        }
    }

    private static void handle(String line) {
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            command(console, line.substring(1));
            return;
        }
        String[] w = line.split(" +");
        if (w[0].equals("wait")) {
            // The clock moves only here; tasks then run earliest due first, including ones
            // scheduled meanwhile that are already due.
            tick += Long.parseLong(w[1]);
            for (Task due; (due = tasks.stream().filter(t -> t.due() <= tick).min(Comparator.comparingLong(Task::due)).orElse(null)) != null; ) {
                tasks.remove(due);
                due.runnable().run();
            }
            return;
        }
        if (w[1].equals("join")) {
            // Every joiner starts at 0, 64, 0 in the world named world, replacing any online
            // player of that name.
            Player joined = new Player(w[0], new Location(world("world"), 0, 64, 0));
            players.put(w[0], joined);
            System.out.println("* " + w[0] + " joined");
            Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(joined));
            return;
        }
        Player p = players.get(w[0]);
        if (p == null) {
            System.out.println("* " + w[0] + " is not online");
            return;
        }
        String rest = line.substring(w[0].length()).trim();
        if (rest.startsWith("/")) {
            command(p, rest.substring(1));
        } else if (w[1].equals("chat")) {
            String message = rest.substring("chat".length()).trim();
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, message);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.broadcastMessage(String.format(event.getFormat(), p.getName(), message));
            }
        } else if (w[1].equals("give")) {
            p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
        } else if (w[1].equals("hit")) {
            report(line, new EntityDamageByEntityEvent(p, players.get(w[2])));
        } else if (w[1].equals("shoot")) {
            report(line, new EntityDamageByEntityEvent(new Projectile(p), players.get(w[2])));
        } else if (w[1].equals("move")) {
            Location to = new Location(w.length > 5 ? world(w[5]) : p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            if (report(line, new PlayerMoveEvent(p, p.getLocation(), to))) {
                p.setLocation(to);
            }
        } else {
            Block block = p.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            switch (w[1]) {
                case "place" -> {
                    if (report(line, new BlockPlaceEvent(block, p))) {
                        block.setType(Material.valueOf(w[5]));
                    }
                }
                case "break" -> {
                    if (report(line + " (" + block.getType() + ")", new BlockBreakEvent(block, p))) {
                        block.setType(Material.AIR);
                    }
                }
                case "empty" -> report(line, new PlayerBucketEmptyEvent(p, block));
                case "fill" -> report(line, new PlayerBucketFillEvent(p, block));
                default -> System.out.println("* unknown action: " + line);
            }
        }
    }

    /** Fires the event and says whether it went through; true when it did. */
    private static boolean report(String line, Event event) {
        Bukkit.getPluginManager().callEvent(event);
        System.out.println("* " + line + ": " + (event.isCancelled() ? "cancelled" : "done"));
        return !event.isCancelled();
    }

    private static void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            if (command != null && command.getExecutor() != null) {
                if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
                        && !command.getUsage().isEmpty()) {
                    sender.sendMessage(command.getUsage());
                }
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }
}
