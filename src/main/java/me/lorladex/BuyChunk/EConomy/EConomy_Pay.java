/*
 * Charges a player through the Vault economy. It checks the balance first and withdraws only when
 * the balance covers the price. Otherwise it sends the player the configured too-little-money
 * message in red and returns false.
 */
package me.lorladex.BuyChunk.EConomy;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.Controller.Controller_Config;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EConomy_Pay extends BuyChunk {
    private BuyChunk plugin;
    private Economy econ;
    private Controller_Config config;

    public EConomy_Pay(BuyChunk plugin, Economy econ, Controller_Config config) {
        this.plugin = plugin;
        this.econ = econ;
        this.config = config;
    }

    public boolean pay(Player player, double money) {
        // A balance equal to the price passes the check; for example, 300 against a price of 300
        // leaves 0.
        if (econ.getBalance(player.getName()) >= money) {
            EconomyResponse r = econ.withdrawPlayer(player.getName(), money);
            if (!r.transactionSuccess()) {
                BuyChunk.log.info(String.format("[%s] An error occured: %s", plugin.getDescription().getName(), r.errorMessage));
            }
            // true means the balance check passed. A failed withdrawal is only logged and still
            // returns true.
            return true;
        } else {
            player.sendMessage(ChatColor.RED + config.toolittlemoney);
            return false;
        }
    }
}
