/*
 * Handles /chunk sell. If the caller owns the region of their current chunk, the region is
 * deleted. When vault is on, config.moneyperchunksell is first credited through EConomy_Give.
 */
package me.lorladex.BuyChunk.Commands;

import com.sk89q.worldguard.protection.managers.RegionManager;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.Controller.Controller_Config;
import me.lorladex.BuyChunk.EConomy.EConomy_Give;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCHUNK_SELL extends BuyChunk
{
	private BuyChunk plugin;
	private Player p;
	private boolean vault;
	private Controller_Config config;

	public CommandCHUNK_SELL(BuyChunk plugin, CommandSender sender, boolean vault, Economy econ, Controller_Config config)
	{
		this.plugin = plugin;
		this.p = (Player) sender;
		this.vault = vault;
		this.config = config;
	}

	public boolean execute()
	{
		String name = "chunk" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ() + p.getLocation().getWorld().getName();
		RegionManager rm = worldGuard.getRegionManager(p.getWorld());

		if (rm.getRegion(name) != null)
		{
			if (rm.getRegion(name).getOwners().contains(p.getName()))
			{
				if (vault)
				{
					// The money is given before removeRegion; chunkSellEConomy is a format string
					// that receives the amount.
					new EConomy_Give(plugin).give(p, config.moneyperchunksell);
					rm.removeRegion(name);
					p.sendMessage(String.format(config.chunkSellEConomy, config.moneyperchunksell));
				}
				else
				{
					rm.removeRegion(name);
					p.sendMessage(config.chunkSell);
				}
			}
			else
			{
				// Anyone who is not an owner, members included, gets cantsellChunk, and the region
				// stays.
				p.sendMessage(ChatColor.RED + config.cantsellChunk);
			}
		}
		else
		{
			// No region exists under this chunk's id.
			p.sendMessage(ChatColor.RED + config.noChunk);
		}

		return true;
	}
}
