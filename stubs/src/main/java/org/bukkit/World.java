/*
 * Stand-in for a Bukkit world (not the real server): flat ground, solid (id 1) from y 0 up to y 63
 * and air elsewhere, below y 0 too; the blocks that are set are kept in memory.
 */
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Integer> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getMaxHeight() {
        return 256;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public int getTypeIdAt(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), y >= 0 && y <= 63 ? 1 : 0);
    }

    public void setTypeIdAt(int x, int y, int z, int id) {
        blocks.put(List.of(x, y, z), id);
    }
}
