/*
 * Plugin entry point: it logs enable and disable, hands startup work to Controller_onEnable, and
 * routes each /chunk subcommand to a fresh command object, chosen by the first argument and the
 * exact argument count. The command objects read shared state from here: the static worldGuard and
 * econ handles, the config field and the vault flag. Commands run only for players standing in a
 * world not listed in config.excludedWorlds; everyone else gets the notInThisWorld message.
 */
package me.lorladex.BuyChunk;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.logging.Logger;

import me.lorladex.BuyChunk.Commands.CommandCHUNK;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_ADDMEMBER;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_BUY;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_DELMEMBER;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_FLAG;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_INFO;
import me.lorladex.BuyChunk.Commands.CommandCHUNK_SELL;
import me.lorladex.BuyChunk.Controller.Controller_Config;
import me.lorladex.BuyChunk.Controller.Controller_onEnable;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BuyChunk extends JavaPlugin
{
	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Shared WorldGuard handle that the command classes reach as an inherited static; it is not
	 * assigned in this file, so it must be set before the first command arrives.
	 */
	public static WorldGuardPlugin worldGuard;
	public Controller_Config config;
	/**
	 * Starts true; when false, buy and sell skip every money step and only create or remove
	 * regions.
	 */
	public boolean vault = true;
	public static Economy econ = null;
	
	@Override
	public void onDisable() 
	{
		log.info(String.format("[%s] Plugin v%s disabled!", getDescription().getName(), getDescription().getVersion()));
	}

	@Override
	public void onEnable() 
	{


		log.info(String.format("[%s] Plugin v%s enabled!", getDescription().getName(), getDescription().getVersion()));
		// Needs at least one author in the plugin description, or get(0) throws.
		log.info(String.format("[%s] Plugin scripted by %s!", getDescription().getName(), getDescription().getAuthors().get(0)));

		
		// Execute all this stuff, that we need for
		// the plugin to work.
		new Controller_onEnable(this).execute();
	}
	
	/**
	 * Returning false makes Bukkit print the command's usage text; every other path returns the
	 * command object's result, and each command class here returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		// Only a player stands in a chunk: others get the usage
		if (!(sender instanceof Player))
		{
			return false;
		}
		// Get the player, who executes the command
		Player p = (Player) sender;
		
		// Are we in a world, which is not excluded?
		if (!config.excludedWorlds.contains(p.getWorld().getName()))
		{
			// if yes : 
			// go on and execute the command
			
			if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 1 && args[0].equalsIgnoreCase("buy"))
        	{
				return new CommandCHUNK_BUY(sender, cmd, args, worldGuard, this, config, vault).execute();
        	}
			else if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 1 && args[0].equalsIgnoreCase("sell"))
			{
				return new CommandCHUNK_SELL(this, sender, vault, econ, config).execute();
			}
			else if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 1 && args[0].equalsIgnoreCase("info"))
			{
				return new CommandCHUNK_INFO(this, sender).execute();
			}
			else if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 2 && args[0].equalsIgnoreCase("addmember"))
			{
				// The second argument is the player name to add or remove, passed on exactly as
				// typed.
				return new CommandCHUNK_ADDMEMBER(this, config).execute(args[1], p);
			}
			else if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 2 && args[0].equalsIgnoreCase("delmember"))
			{
				return new CommandCHUNK_DELMEMBER(this, config).execute(args[1], p);
			}
			else if (cmd.getName().equalsIgnoreCase("chunk") && args.length == 3 && args[0].equalsIgnoreCase("flag"))
			{
				return new CommandCHUNK_FLAG(this, config).execute(p, args[1], args[2]);
			}
			else
			{
				// Catch-all: no arguments, an unknown subcommand, or a known one with the wrong
				// count (such as /chunk buy now, with two arguments) all show the help list.
				return new CommandCHUNK(this, sender).execute();
			}
		}
		else
		{
			// if no : 
			// send a message to the player and return!
			p.sendMessage(ChatColor.RED + config.notInThisWorld);
			
			// True, so Bukkit adds no usage text after the notInThisWorld message.
			return true;
		}
	}	
}
