/* Stand-in for Bukkit's Plugin (not the real API). */
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
    PluginDescriptionFile getDescription();

    boolean isEnabled();

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
