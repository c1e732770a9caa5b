/*
 * Adds a named player to the members of the WorldGuard region for the chunk the caller stands in,
 * but only if the caller is one of its owners.
 */
package me.lorladex.BuyChunk.Commands;

import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.managers.RegionManager;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.Controller.Controller_Config;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CommandCHUNK_ADDMEMBER extends BuyChunk
{
	private BuyChunk plugin;
	private Controller_Config config;

	public CommandCHUNK_ADDMEMBER(BuyChunk plugin, Controller_Config config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	public boolean execute(String member, Player p)
	{
		// The region id joins chunk, chunk X, an underscore, chunk Z and the world name: chunk
		// X=3, Z=-2 in world "world" gives "chunk3_-2world".
		String name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();
		RegionManager rm = worldGuard.getRegionManager(p.getWorld());

		if (rm.getRegion(name) != null)
		{
			// Ownership is tested by the caller's name against the owners domain.
			if (rm.getRegion(name).getOwners().contains(p.getName()))
			{
				DefaultDomain dd = rm.getRegion(name).getMembers();
				dd.addPlayer(member);
				// The member domain is changed with addPlayer and then written back to the region
				// with setMembers.
				rm.getRegion(name).setMembers(dd);
				// config.addmember is a format string whose %s receives the member name.
				p.sendMessage(String.format(ChatColor.GRAY + config.addmember, member));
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

		return true;
	}	
}
