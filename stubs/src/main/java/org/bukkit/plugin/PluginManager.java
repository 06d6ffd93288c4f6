// Stand-in for the Bukkit API's PluginManager: the registered event handlers and the permission defaults.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Boolean> permissionDefaults = new HashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /** Hands the event to every handler that takes its type; a handler that throws is reported, as a server does. */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.listener().getClass().getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
    }

    public void setPermissionDefault(String permission, boolean value) {
        permissionDefaults.put(permission, value);
    }

    /** What a player without any granted permission has: the default declared in plugin.yml, none if undeclared. */
    public boolean isPermissionDefault(String permission) {
        return permissionDefaults.getOrDefault(permission, false);
    }
}
