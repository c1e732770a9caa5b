/*
 * Sets a WorldGuard state flag on the region of the caller's current chunk. execute checks, in
 * order, the per-flag permission, that the region exists, that the caller owns it, and that both
 * the flag name and the state are recognised. getFlag maps a fixed set of player-facing names to
 * DefaultFlag constants, and getState maps allow or deny to a flag state. Each failure sends one
 * red message, and the method still returns true.
 */
package me.lorladex.BuyChunk.Commands;

import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.Controller.Controller_Config;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CommandCHUNK_FLAG extends BuyChunk
{
	private BuyChunk plugin;
	private Controller_Config config;

	public CommandCHUNK_FLAG(BuyChunk plugin, Controller_Config config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	public boolean execute(Player p, String flagname, String bool)
	{
		String name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();
		RegionManager rm = worldGuard.getRegionManager(p.getWorld());

		// The permission is built from the name as typed: /chunk flag pvp deny needs
		// BuyChunk.flag.pvp, so each flag is granted on its own.
		String permission = "BuyChunk.flag." + flagname;
		if (p.hasPermission(permission))
		{
			if (rm.getRegion(name) != null)
			{
				if (rm.getRegion(name).getOwners().contains(p.getName()))
				{					
					// A null from either lookup means an unknown flag name, or a state other than
					// allow or deny.
					if (getFlag(flagname) != null && getState(bool) != null)
					{				
						ProtectedRegion region = rm.getRegion(name);
						// getFlag and getState are plain lookups, so calling them again gives the
						// same values that were just checked.
						region.setFlag(getFlag(flagname), getState(bool));
						// Echoes the flag and the state back as the player typed them.
						p.sendMessage(ChatColor.GRAY + flagname + " = " + bool);
					}
					else
					{						
						// Lists exactly the names getFlag accepts, in the same order; a flag added
						// to getFlag belongs in this list too.
						p.sendMessage(ChatColor.RED+"pvp, mob-damage, mob-spawning, creeper-explosion, enderman-grief, enderdragon-block-damage, ghast-fireball, sleep, tnt, lighter, fire-spread, lava-fire, lightning, "
						+ "chest-access, pistons, water-flow, lava-flow, use, vehicle-place, vehicle-destroy, snow-fall, snow-melt, ice-form, ice-melt, leaf-decay, grass-growth, entry, exit, potion-splash");
					}
				}
				else
				{
					p.sendMessage(ChatColor.RED + config.nottheowner);
				}
			}
			else
			{
				p.sendMessage(ChatColor.RED + config.noboughtchunk);
			}
		}
		else
		{
			p.sendMessage(ChatColor.RED + config.noPermission);
		}

		return true;
	}	

	/**
	 * Matches the name case-insensitively. A few names differ from their constants: enderman-grief
	 * maps to ENDER_BUILD, vehicle-place to PLACE_VEHICLE and grass-growth to GRASS_SPREAD. Any
	 * other name returns null.
	 */
	private StateFlag getFlag(String flag){
		if(flag.equalsIgnoreCase("pvp")){
			return DefaultFlag.PVP;
		}else if(flag.equalsIgnoreCase("mob-damage")){
			return DefaultFlag.MOB_DAMAGE;
		}else if(flag.equalsIgnoreCase("mob-spawning")){
			return DefaultFlag.MOB_SPAWNING;
		}else if(flag.equalsIgnoreCase("creeper-explosion")){
			return DefaultFlag.CREEPER_EXPLOSION;
		}else if(flag.equalsIgnoreCase("enderman-grief")){
			return DefaultFlag.ENDER_BUILD;
		}else if(flag.equalsIgnoreCase("enderdragon-block-damage")){
			return DefaultFlag.ENDERDRAGON_BLOCK_DAMAGE;
		}else if(flag.equalsIgnoreCase("ghast-fireball")){
			return DefaultFlag.GHAST_FIREBALL;
		}
		else if(flag.equalsIgnoreCase("sleep")){
			return DefaultFlag.SLEEP;
		}
		else if(flag.equalsIgnoreCase("tnt")){
			return DefaultFlag.TNT;
		}
		else if(flag.equalsIgnoreCase("lighter")){
			return DefaultFlag.LIGHTER;
		}
		else if(flag.equalsIgnoreCase("fire-spread")){
			return DefaultFlag.FIRE_SPREAD;
		}
		else if(flag.equalsIgnoreCase("lava-fire")){
			return DefaultFlag.LAVA_FIRE;
		}
		else if(flag.equalsIgnoreCase("lightning")){
			return DefaultFlag.LIGHTNING;
		}
		else if(flag.equalsIgnoreCase("chest-access")){
			return DefaultFlag.CHEST_ACCESS;
		}
		else if(flag.equalsIgnoreCase("pistons")){
			return DefaultFlag.PISTONS;
		}
		else if(flag.equalsIgnoreCase("water-flow")){
			return DefaultFlag.WATER_FLOW;
		}
		else if(flag.equalsIgnoreCase("lava-flow")){
			return DefaultFlag.LAVA_FLOW;
		}
		else if(flag.equalsIgnoreCase("use")){
			return DefaultFlag.USE;
		}
		else if(flag.equalsIgnoreCase("vehicle-place")){
			return DefaultFlag.PLACE_VEHICLE;
		}
		else if(flag.equalsIgnoreCase("vehicle-destroy")){
			return DefaultFlag.DESTROY_VEHICLE;
		}
		else if(flag.equalsIgnoreCase("snow-fall")){
			return DefaultFlag.SNOW_FALL;
		}
		else if(flag.equalsIgnoreCase("snow-melt")){
			return DefaultFlag.SNOW_MELT;
		}
		else if(flag.equalsIgnoreCase("ice-form")){
			return DefaultFlag.ICE_FORM;
		}
		else if(flag.equalsIgnoreCase("ice-melt")){
			return DefaultFlag.ICE_MELT;
		}
		else if(flag.equalsIgnoreCase("leaf-decay")){
			return DefaultFlag.LEAF_DECAY;
		}
		else if(flag.equalsIgnoreCase("grass-growth")){
			return DefaultFlag.GRASS_SPREAD;
		}
		else if(flag.equalsIgnoreCase("entry")){
			return DefaultFlag.ENTRY;
		}
		else if(flag.equalsIgnoreCase("exit")){
			return DefaultFlag.EXIT;
		}
		else if(flag.equalsIgnoreCase("potion-splash")){
			return DefaultFlag.POTION_SPLASH;
		}

		return null;
	}

	/**
	 * Only allow and deny are accepted, in any letter case; anything else returns null, which
	 * execute treats as invalid input.
	 */
	private StateFlag.State getState(String bool){
		if(bool.equalsIgnoreCase("allow")){
			return StateFlag.State.ALLOW;
		}else if(bool.equalsIgnoreCase("deny")){
			return StateFlag.State.DENY;
		}else{
			return null;
		}
	}
}
