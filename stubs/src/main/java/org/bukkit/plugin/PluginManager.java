/* Stand-in for Bukkit's PluginManager (not the real API): the server's plug-ins by name. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PluginManager {
    private final PluginLoader loader;
    private final List<Plugin> plugins = new ArrayList<>();

    public PluginManager(PluginLoader loader) {
        this.loader = loader;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getDescription().getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Returns a read-only list, where Bukkit's getPlugins returns a Plugin array.
     */
    public List<Plugin> getPlugins() {
        return Collections.unmodifiableList(plugins);
    }

    public void disablePlugin(Plugin plugin) {
        loader.disablePlugin(plugin);
    }

    /** Disables every plug-in, the last enabled first. */
    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disablePlugin(plugins.get(i));
        }
    }
}
