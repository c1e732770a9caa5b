/* Stand-in for Bukkit's Block (not the real API): one position in a stand-in World. */
package org.bukkit.block;

import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getTypeId() {
        return world.getTypeIdAt(x, y, z);
    }

    public boolean setTypeId(int id) {
        world.setTypeIdAt(x, y, z, id);
        return true;
    }
}
