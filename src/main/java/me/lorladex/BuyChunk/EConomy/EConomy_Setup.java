package me.lorladex.BuyChunk.EConomy;

import me.lorladex.BuyChunk.BuyChunk;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;

public class EConomy_Setup extends BuyChunk {
    private BuyChunk plugin;

    public EConomy_Setup(BuyChunk plugin) {
        this.plugin = plugin;
    }

    /**
     * Needs a plugin named "Vault" and an Economy registered in the services manager; the provider
     * is put into the static BuyChunk.econ.
     */
    public boolean setupEconomy() {
        if (plugin.getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        BuyChunk.econ = rsp.getProvider();
        return true;
    }
}
