/*
 * Stand-in for the Minecraft server (not the real one): its folder, plug-ins, services and worlds,
 * and a player's command line run on the enabled plug-in that declares the command.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final File folder;
    private final PluginLoader pluginLoader = new PluginLoader(this);
    private final PluginManager pluginManager = new PluginManager(pluginLoader);
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, World> worlds = new HashMap<>();

    public Server(File folder) {
        this.folder = folder;
    }

    public File getFolder() {
        return folder;
    }

    public PluginLoader getPluginLoader() {
        return pluginLoader;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** The world of that name; a new flat one on first use. */
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(words[0].toLowerCase(Locale.ROOT))) {
                return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
