/* Stand-in for Bukkit's ChatColor (not the real API): each colour prints as its § code. */
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GRAY('7'), RED('c'), GOLD('6'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
