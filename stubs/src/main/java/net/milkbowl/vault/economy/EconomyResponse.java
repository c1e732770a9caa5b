/* Stand-in for Vault's EconomyResponse (not the real API): the outcome of a transaction. */
package net.milkbowl.vault.economy;

public class EconomyResponse {
    /** null when the transaction succeeded. */
    public final String errorMessage;

    public EconomyResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean transactionSuccess() {
        return errorMessage == null;
    }
}
