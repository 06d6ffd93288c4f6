package pl.quavelor.myguilds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/** The stand-in server with the built plug-in, in a folder of its own under the tests' working directory. */
final class StandInServer {
    final Path dir;

    /**
     * Wipes what an earlier run left; reverse order lists files before their folders, failed
     * deletes are ignored, and a leftover jar would make Files.copy throw.
     */
    StandInServer(String name) throws IOException {
        dir = Path.of(name).toAbsolutePath();
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        Files.createDirectories(dir.resolve("plugins"));
        Files.copy(Path.of(System.getProperty("plugin.jar")), dir.resolve("plugins/MyGuilds.jar"));
    }

    /** Starts the server, types the lines and stop, and returns all that it printed. */
    String run(String... lines) throws Exception {
        // The property names a file that holds the classpath.
        String classpath = Files.readString(Path.of(System.getProperty("server.classpath"))).trim();
        // Errors share the same output, so stack traces can be asserted.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classpath, "standin.Server").directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                in.write(line + "\n");
            }
            // "stop" after the lines makes the server exit; closing the writer ends its input.
            in.write("stop\n");
        }
        // Blocks until the server closes its output, so the 60-second wait only starts after that.
        String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        server.waitFor(60, TimeUnit.SECONDS);
        return out;
    }

    static void assertHas(String out, String... lines) {
        for (String line : lines) {
            // The newline anchors only the line's end, so a line that merely ends with this text
            // also passes.
            assertTrue(out.contains(line + "\n"), "missing: " + line + "\n" + out);
        }
    }

    /** What a player reads, without the colour codes. */
    static String plain(String out) {
        // § and the one character after it, the code.
        return out.replaceAll("\u00A7.", "");
    }

    /** The lines with which a player founds a guild at x 64 z, with the items that config.yml asks for. */
    static String found(String player, String tag, String name, int x, int z) {
        // One string of several lines, typed one per line; 16 diamonds and 32 gold ingots, as
        // config.yml asks.
        return String.join("\n", player + " join", player + " move " + x + " 64 " + z, player + " give DIAMOND 16",
                player + " give GOLD_INGOT 32", player + " /guilds zaloz " + tag + " " + name);
    }
}
