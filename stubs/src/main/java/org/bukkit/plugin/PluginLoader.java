/*
 * Stand-in for the host's plug-in loader (not the real server): reads plugin.yml, creates the main
 * class that it names, and enables and disables plug-ins.
 */
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {
    private final Server server;

    public PluginLoader(Server server) {
        this.server = server;
    }

    /** Loads the plug-in whose plugin.yml and classes the class loader holds, and enables it. */
    public Plugin loadPlugin(ClassLoader classLoader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        Class<?> main = Class.forName(description.getMain(), true, classLoader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        enablePlugin(plugin, description);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.initialize(server, description);
        server.getPluginManager().addPlugin(plugin);
        plugin.setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
        }
    }
}
