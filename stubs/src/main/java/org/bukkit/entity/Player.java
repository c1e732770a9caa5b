/*
 * Stand-in for Bukkit's Player (not the real API). The messages it is sent are kept, so that a
 * test or the console can read them. An op has every permission, anyone else only those granted;
 * permission names are compared case-insensitively.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private Location location;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission.toLowerCase(Locale.ROOT));
    }
}
