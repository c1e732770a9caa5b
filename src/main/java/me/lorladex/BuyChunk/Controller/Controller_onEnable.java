/*
 * Runs the plugin's start-up steps in a fixed order. It first looks up WorldGuard and stores it in
 * a static field. It then builds the configuration, which loads and saves config.yml, and finally
 * tries to set up the economy link.
 */
package me.lorladex.BuyChunk.Controller;

import java.util.logging.Logger;

import me.lorladex.BuyChunk.BuyChunk;
import me.lorladex.BuyChunk.EConomy.EConomy_Setup;
import me.lorladex.BuyChunk.WorldGuard.WorldGuard_getWorldGuard;

public class Controller_onEnable extends BuyChunk {
    private static final Logger log = Logger.getLogger("Minecraft");
    private BuyChunk plugin;

    public Controller_onEnable(BuyChunk plugin) {
        this.plugin = plugin;
    }

    public void execute() {
        // WorldGuard
        BuyChunk.worldGuard = new WorldGuard_getWorldGuard(plugin).getWorldGuard();
        plugin.config = new Controller_Config(plugin);
        // When economy setup fails, plugin.vault is set to false and the failure is logged as
        // Vault being absent. Otherwise vault is left as it was.
        if (!new EConomy_Setup(plugin).setupEconomy()) {
            log.info(String.format("[%s] EConomy support for this Plugin disabled, cause 'Vault' is not installed!", plugin.getDescription().getName()));
            plugin.vault = false;
        } else {
            log.info(String.format("[%s] EConomy support for this Plugin enabled!", plugin.getDescription().getName()));
        }
    }
}
