/* Stand-in for WorldGuard's RegionManager (not the real API): one world's regions by id. */
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class RegionManager {
    private final File file;
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public RegionManager(File file) {
        this.file = file;
    }

    public Map<String, ProtectedRegion> getRegions() {
        return regions;
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id);
    }

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId(), region);
    }

    public void removeRegion(String id) {
        regions.remove(id);
    }

    /** Writes every region with its corners, owners, members and flags. */
    public void save() throws IOException {
        YamlConfiguration yml = new YamlConfiguration();
        for (ProtectedRegion region : regions.values()) {
            String path = "regions." + region.getId() + ".";
            // Corners go out as [x, y, z] lists, and owners and members as plain name lists; this
            // layout belongs to this stub and is not the one WorldGuard's regions.yml uses.
            yml.set(path + "min", corner(region.getMinimumPoint()));
            yml.set(path + "max", corner(region.getMaximumPoint()));
            yml.set(path + "owners", new ArrayList<>(region.getOwners().getPlayers()));
            yml.set(path + "members", new ArrayList<>(region.getMembers().getPlayers()));
            Map<String, String> flags = new LinkedHashMap<>();
            region.getFlags().forEach((flag, state) -> flags.put(flag.getName(), state.name()));
            yml.set(path + "flags", flags);
        }
        yml.save(file);
    }

    private static List<Integer> corner(BlockVector v) {
        return List.of(v.x(), v.y(), v.z());
    }
}
