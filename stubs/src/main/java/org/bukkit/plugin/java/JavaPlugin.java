/*
 * Stand-in for Bukkit's JavaPlugin (not the real API). The no-arg constructor does nothing; the
 * loader hands in the server and the description before it enables the plug-in.
 */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private boolean enabled;

    public final void initialize(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File(server.getFolder(), "plugins/" + description.getName());
    }

    public PluginLoader getPluginLoader() {
        return server.getPluginLoader();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /** Marks the plug-in first, then runs onEnable or onDisable, so either may disable it again. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return false;
    }
}
