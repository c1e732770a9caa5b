/* Stand-in for WorldGuard's DefaultDomain (not the real API): a set of player names. */
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.Set;

public class DefaultDomain {
    private final Set<String> players = new LinkedHashSet<>();

    public void addPlayer(String name) {
        players.add(name);
    }

    public void removePlayer(String name) {
        players.remove(name);
    }

    public boolean contains(String name) {
        return players.contains(name);
    }

    public Set<String> getPlayers() {
        return players;
    }

    /** The names joined with ", "; empty when there are none. */
    public String toPlayersString() {
        return String.join(", ", players);
    }
}
