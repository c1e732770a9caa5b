/*
 * Stand-in for Vault's Economy service (not the real API): player balances in memory, each
 * starting at 0.
 */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    public void setBalance(String playerName, double amount) {
        balances.put(playerName, amount);
    }

    /** Fails, and changes nothing, when the amount is larger than the balance. */
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (amount > getBalance(playerName)) {
            return new EconomyResponse("Insufficient funds");
        }
        setBalance(playerName, getBalance(playerName) - amount);
        return new EconomyResponse(null);
    }

    public EconomyResponse depositPlayer(String playerName, double amount) {
        setBalance(playerName, getBalance(playerName) + amount);
        return new EconomyResponse(null);
    }
}
