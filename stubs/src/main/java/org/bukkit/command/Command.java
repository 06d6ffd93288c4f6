// Stand-in for the Bukkit API's Command: what an executor is handed with the command line.
package org.bukkit.command;

/**
 * No name, unlike Bukkit's Command.
 */
public class Command {
}
