/*
 * Stand-in for WorldGuard's ProtectedRegion (not the real API): a box between two corners, with
 * owners, members and flags.
 */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProtectedRegion {
    private final String id;
    private final BlockVector min;
    private final BlockVector max;
    private final Map<StateFlag, StateFlag.State> flags = new LinkedHashMap<>();
    private DefaultDomain owners = new DefaultDomain();
    private DefaultDomain members = new DefaultDomain();

    /** a and b are opposite corners, in any order. */
    protected ProtectedRegion(String id, BlockVector a, BlockVector b) {
        this.id = id;
        this.min = new BlockVector(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()));
        this.max = new BlockVector(Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
    }

    public String getId() {
        return id;
    }

    public BlockVector getMinimumPoint() {
        return min;
    }

    public BlockVector getMaximumPoint() {
        return max;
    }

    public DefaultDomain getOwners() {
        return owners;
    }

    public void setOwners(DefaultDomain owners) {
        this.owners = owners;
    }

    public DefaultDomain getMembers() {
        return members;
    }

    public void setMembers(DefaultDomain members) {
        this.members = members;
    }

    /** Owners count as members. */
    public boolean isMember(LocalPlayer player) {
        return owners.contains(player.getName()) || members.contains(player.getName());
    }

    /**
     * A null state is stored here as a null value; WorldGuard's setFlag removes the flag instead,
     * and it accepts flags of any type.
     */
    public void setFlag(StateFlag flag, StateFlag.State state) {
        flags.put(flag, state);
    }

    public StateFlag.State getFlag(StateFlag flag) {
        return flags.get(flag);
    }

    public Map<StateFlag, StateFlag.State> getFlags() {
        return flags;
    }
}
