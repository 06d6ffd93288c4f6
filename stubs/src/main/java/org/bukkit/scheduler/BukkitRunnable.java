// Stand-in for the Bukkit API's BukkitRunnable: a task the stand-in server runs when its clock reaches it.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

import standin.Server;

public abstract class BukkitRunnable implements Runnable {
    /**
     * The plug-in argument is ignored here. Bukkit rejects a null or disabled plug-in.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) {
        Server.schedule(this, delay);
    }
}
