package me.lorladex.BuyChunk.WorldGuard;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.logging.Logger;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Creates a cuboid WorldGuard region in the player's current world, owned only by that player.
 */
public class WorldGuard_addProtectedRegion {
  private BuyChunk plugin;
  private WorldGuardPlugin worldGuard;
  private static final Logger log = Logger.getLogger("Minecraft");
  public WorldGuard_addProtectedRegion(BuyChunk plugin, WorldGuardPlugin worldGuard) {
	this.plugin = plugin;
	this.worldGuard = worldGuard;
  }
  /**
   * b1 and b2 are opposite corners of the region. Returns true only when the region was both added
   * and saved.
   */
  public boolean addProtectedRegion(BlockVector b1, BlockVector b2, Player p, String msg) {
	/*
	create a region where the name of the region consists of:
	"chunk", the chunk x, "_", the chunk z and the name of the world that the player is currently in
	*/
	String name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();
	// get the current world
	World world = p.getWorld();
	// get the respective region manager
	RegionManager rm = this.worldGuard.getRegionManager(world);
	// create a new protected cuboid region with the defined world guard region name 'name' and the region cords
	ProtectedCuboidRegion pr = new ProtectedCuboidRegion(name, b1, b2);
	// create a new domain for the protected region
	DefaultDomain dd = new DefaultDomain();
	// add the player as owner of the protected region
	dd.addPlayer(p.getName());
	// set the region owner of the protected region
	pr.setOwners(dd);
	// The player is messaged only after add and save both succeed. Any exception skips the message
	// and returns false.
	try {
	  // add the protected region to the region manager
	  rm.addRegion(pr);
	  // save
	  rm.save();
	  // inform the player
	  p.sendMessage(ChatColor.GRAY + msg);
	  return true;
	}
	catch (Exception exp) {
	  // Failures go to the server log with the plugin name as prefix, not to the player.
	  log.info(String.format("[%s] An Error occured! Error: %s", plugin.getDescription().getName(), exp.getMessage()));
	  return false;
	}
  }
}
