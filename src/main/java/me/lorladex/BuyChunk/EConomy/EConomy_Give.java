/*
 * Deposits money into a player's account through the Vault economy and logs any failed
 * transaction.
 */
package me.lorladex.BuyChunk.EConomy;

import java.util.logging.Logger;

import me.lorladex.BuyChunk.BuyChunk;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class EConomy_Give extends BuyChunk {
    private BuyChunk plugin;
    private static final Logger log = Logger.getLogger("Minecraft");
    private Economy econ;

    public EConomy_Give(BuyChunk plugin) {
        this.plugin = plugin;
        // Copies the static BuyChunk.econ at construction, so that field must already be set.
        // Later changes to the static field are not seen here.
        econ = BuyChunk.econ;
    }

    public boolean give(Player player, double money) {
        EconomyResponse r = econ.depositPlayer(player.getName(), money);
        if (!r.transactionSuccess()) {
            log.info(String.format("[%s] An error occured: %s", plugin.getDescription().getName(), r.errorMessage));
        }
        // Returns true whether or not the deposit succeeded; a failure shows only in the log.
        return true;
    }
}
