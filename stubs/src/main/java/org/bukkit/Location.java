/* Stand-in for Bukkit's Location (not the real API). */
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Makes a new Chunk; Bukkit returns the world's own.
     */
    public Chunk getChunk() {
        return new Chunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }
}
