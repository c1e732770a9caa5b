/*
 * Shows the owner, the members and the chunk coordinates for the chunk the player stands in,
 * finding its region by the shared chunk-based id.
 */
package me.lorladex.BuyChunk.Commands;

import com.sk89q.worldguard.protection.managers.RegionManager;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCHUNK_INFO extends BuyChunk
{
	private BuyChunk plugin;
	private Player p;

	public CommandCHUNK_INFO(BuyChunk plugin, CommandSender sender)
	{
		this.plugin = plugin;
		this.p = (Player) sender;
	}

	public boolean execute()
	{
		RegionManager rm = worldGuard.getRegionManager(p.getWorld());
		String owner;
		String member;
		String name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();

		// A chunk with no region shows -- as its owner.
		if (rm.getRegion(name) != null)
		{
			owner = rm.getRegion(name).getOwners().toPlayersString();
		}
		else
		{
			owner = "--";
		}

		// Members also fall back to -- when the region exists but its players string is empty, so
		// the line is never blank.
		if (rm.getRegion(name) != null && !rm.getRegion(name).getMembers().toPlayersString().isEmpty())
		{
			member = rm.getRegion(name).getMembers().toPlayersString();
		}
		else
		{
			member = "--";
		}

		p.sendMessage(ChatColor.GREEN + "--------- Chunk-Info ---------");
		p.sendMessage(ChatColor.GOLD + "Owner: " + ChatColor.WHITE + owner);
		p.sendMessage(ChatColor.GOLD + "Members: " + ChatColor.WHITE + member);
		// These are chunk coordinates, not block coordinates: standing at block X=50 gives chunk
		// X=3.
		p.sendMessage(ChatColor.GOLD + "Coordinates: " + ChatColor.WHITE + "X=" + p.getLocation().getChunk().getX() + "  Z=" + p.getLocation().getChunk().getZ());
		
		return true;
	}	
}
