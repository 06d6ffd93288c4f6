// Stand-in for the Bukkit API's PluginCommand: a command of a plug-in's plugin.yml, its usage and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    /** What the server sends when the executor returns false; empty when plugin.yml gives none. */
    public String getUsage() {
        return usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
