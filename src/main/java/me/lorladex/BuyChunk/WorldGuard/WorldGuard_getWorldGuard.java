package me.lorladex.BuyChunk.WorldGuard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.logging.Logger;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.plugin.Plugin;

public class WorldGuard_getWorldGuard {
  private BuyChunk buychunk;
  private static final Logger log = Logger.getLogger("Minecraft");
  public WorldGuard_getWorldGuard(BuyChunk plugin) {
	this.buychunk = plugin;
  }
  /**
   * Returns null when WorldGuard is missing or is not a WorldGuardPlugin, so callers must check
   * for null.
   */
  public WorldGuardPlugin getWorldGuard() {
	// get the plugin WorldGuard
	Plugin plugin = this.buychunk.getServer().getPluginManager().getPlugin("WorldGuard");
	// check if the plugin WorldGuard was found and is an instance of WorldGuardPlugin
	if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	  // if not, log it and disable the plugin BuyChunk
	  log.info(String.format("[%s] Unable to load 'WorldGuard'. Disabling this plugin ... ", this.buychunk.getDescription().getName()));
	  // BuyChunk is disabled before null is returned.
	  this.buychunk.getPluginLoader().disablePlugin(this.buychunk);
	  return null;
	}
	return (WorldGuardPlugin) plugin;
  }
}
