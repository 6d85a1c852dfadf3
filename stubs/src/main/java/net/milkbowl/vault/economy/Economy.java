// Stand-in for Vault's Economy: the calls the plug-in makes.
package net.milkbowl.vault.economy;

public interface Economy {

	double getBalance(String player);

	EconomyResponse withdrawPlayer(String player, double amount);
}
