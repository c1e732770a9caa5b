/*
 * Sends the /chunk help list, showing each subcommand line only when the player holds that
 * subcommand's lower-case buychunk permission.
 */
package me.lorladex.BuyChunk.Commands;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCHUNK extends BuyChunk
{	
	BuyChunk plugin;
	Player p;
	
	public CommandCHUNK(BuyChunk plugin, CommandSender sender)
	{
		this.plugin = plugin;
		// The cast relies on onCommand having already turned away non-player senders.
		this.p = (Player) sender;
	}
	
	public boolean execute()
	{		
		p.sendMessage(ChatColor.GREEN + "------------ Help ------------");
		p.sendMessage(ChatColor.GRAY + "1. /chunk");
		// Entry numbers are fixed, so a player lacking buychunk.buy sees 1 and then 3, with no
		// renumbering.
		if (p.hasPermission("buychunk.buy"))
		{
			p.sendMessage(ChatColor.GRAY + "2. /chunk buy");
		}
		if (p.hasPermission("buychunk.info"))
		{
			p.sendMessage(ChatColor.GRAY + "3. /chunk info");
		}
		if (p.hasPermission("buychunk.sell"))
		{
			p.sendMessage(ChatColor.GRAY + "4. /chunk sell");
		}
		if (p.hasPermission("buychunk.addmember"))
		{
			p.sendMessage(ChatColor.GRAY + "5. /chunk addmember <member>");
		}
		if (p.hasPermission("buychunk.delmember"))
		{
			p.sendMessage(ChatColor.GRAY + "6. /chunk delmember <member>");
		}
		if (p.hasPermission("buychunk.flag"))
		{
			p.sendMessage(ChatColor.GRAY + "7. /chunk flag <flagname> <allow/deny>");
		}
		
		return true;
	}
}
