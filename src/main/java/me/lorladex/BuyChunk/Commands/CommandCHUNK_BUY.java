/*
 * Handles /chunk buy. It refuses if a region with the current chunk's id already exists.
 * Otherwise, when vault is on, it charges config.moneyperchunk through EConomy_Pay, then creates a
 * WorldGuard region over the whole chunk column and marks it with WorldEdit_markRegion. The region
 * map and the region id are fixed in the constructor, and both alreadyMember and createRegion test
 * that same map.
 */
package me.lorladex.BuyChunk.Commands;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Map;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.Controller.Controller_Config;
import me.lorladex.BuyChunk.EConomy.EConomy_Pay;
import me.lorladex.BuyChunk.WorldEdit.WorldEdit_markRegion;
import me.lorladex.BuyChunk.WorldGuard.WorldGuard_addProtectedRegion;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCHUNK_BUY extends BuyChunk
{
	Player p;
	Command cmd;
	String[] args;
	WorldGuardPlugin worldGuard;
	Location ueb;
	BuyChunk plugin;
	Map <String, ProtectedRegion> regions;
	String name;
	String msg;
	Controller_Config config;
	boolean vault;
	
	public CommandCHUNK_BUY(CommandSender sender, Command cmd, String[] args, WorldGuardPlugin worldGuard, BuyChunk plugin, Controller_Config config, boolean vault)
	{
		this.p = (Player) sender;
		this.cmd = cmd;
		this.args = args;
		this.worldGuard = worldGuard;
		this.plugin = plugin;
		this.config = config;
		this.vault = vault;
		
		// Regions of the player's world, keyed by id; alreadyMember and createRegion both look up
		// the chunk id in this map.
		regions = worldGuard.getRegionManager(p.getWorld()).getRegions();
		
		this.name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();
	}
	
	public boolean execute()
	{
		// msg is handed to the region helper as the text for a successful purchase.
		this.msg = config.bought;
		
		if (p.hasPermission("BuyChunk.buy"))
		{
			if (vault)
			{
				if (!alreadyMember())
				{
					// alreadyMember runs first, so a taken chunk is never charged; region creation
					// and marking happen only when pay reports success.
					if (new EConomy_Pay(this, econ, config).pay(p, config.moneyperchunk))
					{
						createRegion();
						new WorldEdit_markRegion(plugin, p).execute(p.getLocation().getChunk().getX(), p.getLocation().getChunk().getZ(), config.ID);
					}
				}
			}
			else
			{
				if (!alreadyMember())
				{
					createRegion();
					new WorldEdit_markRegion(plugin, p).execute(p.getLocation().getChunk().getX(), p.getLocation().getChunk().getZ(), config.ID);
				}
			}
		}
		else
		{
			p.sendMessage(ChatColor.RED + config.noPermission);
		}
		
		return true;
	}
	
	public boolean createRegion()
	{
		// Returns false and changes nothing if the id is already present.
		if (!regions.containsKey(name))
		{
			Chunk chunk = p.getLocation().getChunk();
			int chunkX = chunk.getX();
			int chunkZ = chunk.getZ();
			
			// Opposite corners of the chunk column: chunk X=3, Z=-2 gives (63,0,-17) and
			// (48,256,-32), which covers blocks 48..63 in X and -32..-17 in Z, from Y 0 to 256.
			BlockVector b1 = new BlockVector(15+chunkX*16, 0, 15+chunkZ*16);
			BlockVector b2 = new BlockVector(chunkX*16, 256, chunkZ*16);
			
			return new WorldGuard_addProtectedRegion(plugin, worldGuard).addProtectedRegion(b1, b2, p, msg);
		}
		else
		{return false;}
	}	
	
	/**
	 * True when the chunk already has a region, after telling the player whether they are one of
	 * its members (alreadyMember) or not (alreadySold); false means the chunk is free to buy.
	 */
	public boolean alreadyMember()
	{
		if (regions.containsKey(name))
		{
			LocalPlayer lp = worldGuard.wrapPlayer(p);
			if (worldGuard.getRegionManager(p.getWorld()).getRegion(name).isMember(lp))
			{
				p.sendMessage(ChatColor.RED + plugin.config.alreadyMember);
			}
			else
			{
				p.sendMessage(ChatColor.RED + config.alreadySold);	
			}
			
			return true;
		}
		else {return false;}
	}
}
