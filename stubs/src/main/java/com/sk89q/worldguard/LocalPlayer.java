/* Stand-in for WorldGuard's LocalPlayer (not the real API): a player as WorldGuard sees one. */
package com.sk89q.worldguard;

public class LocalPlayer {
    private final String name;

    public LocalPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
