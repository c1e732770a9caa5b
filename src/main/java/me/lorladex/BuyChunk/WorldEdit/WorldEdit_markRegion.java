/*
 * Outlines a 16x16 chunk on the ground by placing blocks of a given type id along its four edges,
 * one block in each of the 60 border columns. markChunk turns chunk coordinates into world x and z
 * and asks searchY for the height to build at in each border column. searchY relies on search,
 * which scans the column downward from the world top to its highest non-air block. If that top
 * block is of a listed kind, it is cleared first so the marker takes its place. The player is used
 * only to reach its world.
 */
package me.lorladex.BuyChunk.WorldEdit;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.entity.Player;

public class WorldEdit_markRegion extends BuyChunk {
    private BuyChunk plugin;
    /**
     * Only this player's world is used, so the marks land in whatever world the player is in when
     * the methods run.
     */
    private Player p;

    public WorldEdit_markRegion(BuyChunk plugin, Player p) {
        this.plugin = plugin;
        this.p = p;
    }

    /**
     * Delegates to markChunk and always returns true. ID is the block type id placed on the
     * border.
     */
    public boolean execute(int x, int z, int ID ) {
        markChunk(x, z, ID);
        return true;
    }

    public int searchY(int x, int z) {
        // hoehe is the y of the topmost non-air block and ende is the air space directly above it.
        // search scans the column twice, once for each value.
        int hoehe = search(x, z) - 1;
        int ende = search(x, z);

        int block = p.getWorld().getBlockAt(x, hoehe, z).getTypeId();

        // Plants, snow and similar blocks on top are cleared and replaced by the marker
        if (block == 78 || block == 31 || block == 32 || block == 37 || block == 38 || block == 39 || block == 40 || block == 115 || block == 83) {
            // Clearing the block and lowering ende by one puts the marker where that block stood.
            // For example, with the top block at 64, search gives 65 and the result becomes 64.
            p.getWorld().getBlockAt(x, hoehe, z).setTypeId(0);
            ende = ende - 1;
        }
        return ende;
    }

    /**
     * Scans down from the world's maximum height to the first non-air block and returns the y just
     * above it, or 0 in a column with no blocks. Example: with max height 256 and the first solid
     * block at 63, the result is 64.
     */
    public int search(int x, int z) {
        // The scan starts at max height minus one, which is the highest valid y.
        int hoehe = p.getWorld().getMaxHeight()-1;
        int y = 0;
        // hoehe-y >= 0 is checked before the block lookup, so the scan stops at y 0 instead of
        // reading below the world.
        while (hoehe-y >= 0 && p.getWorld().getBlockAt(x, hoehe-y, z).getTypeId() == 0) {
            y++;
        }
        return hoehe-y+1;
    }

    /**
     * ChunkX and ChunkZ are chunk coordinates. Multiplying by 16 gives the chunk's first world
     * column, and offsets 0 to 15 cover the whole chunk. Example: ChunkX -2 gives b1 = -32 and b16
     * = -17.
     */
    public void markChunk(int ChunkX, int ChunkZ, int ID) {
        // Positions of our Blocks (like interlocking system)
        int b1 = 0 + (ChunkX*16),
                b2 = 1 + (ChunkX*16),
                b3 = 2 + (ChunkX*16),
                b4 = 3 + (ChunkX*16),
                b5 = 4 + (ChunkX*16),
                b6 = 5 + (ChunkX*16),
                b7 = 6 + (ChunkX*16),
                b8 = 7 + (ChunkX*16),
                b9 = 8 + (ChunkX*16),
                b10 = 9 + (ChunkX*16),
                b11 = 10 + (ChunkX*16),
                b12 = 11 + (ChunkX*16),
                b13 = 12 + (ChunkX*16),
                b14 = 13 + (ChunkX*16),
                b15 = 14 + (ChunkX*16),
                b16 = 15 + (ChunkX*16);

        // Same mapping for z: c1 is the chunk's lowest z and c16 its highest.
        int c1 = 0 + (ChunkZ*16),
                c2 = 1 + (ChunkZ*16),
                c3 = 2 + (ChunkZ*16),
                c4 = 3 + (ChunkZ*16),
                c5 = 4 + (ChunkZ*16),
                c6 = 5 + (ChunkZ*16),
                c7 = 6 + (ChunkZ*16),
                c8 = 7 + (ChunkZ*16),
                c9 = 8 + (ChunkZ*16),
                c10 = 9 + (ChunkZ*16),
                c11 = 10 + (ChunkZ*16),
                c12 = 11 + (ChunkZ*16),
                c13 = 12 + (ChunkZ*16),
                c14 = 13 + (ChunkZ*16),
                c15 = 14 + (ChunkZ*16),
                c16 = 15 + (ChunkZ*16);

        // Big Blocks at the edge (Side-Blocks) [||]
        p.getWorld().getBlockAt(b1, searchY(b1, c1), c1).setTypeId(ID);
        // searchY is evaluated as an argument before setTypeId, so any cleared surface block is
        // gone and the height is fixed before each marker is placed.
        p.getWorld().getBlockAt(b1, searchY(b1, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c16), c16).setTypeId(ID);

        // Connections of the Big Blocks [|]
        p.getWorld().getBlockAt(b1, searchY(b1, c2), c2).setTypeId(ID);
        // The x edges use only c2 to c15 and skip the corners. No column is marked twice, so
        // searchY never stacks a second marker on the first.
        p.getWorld().getBlockAt(b1, searchY(b1, c3), c3).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c4), c4).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c5), c5).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c6), c6).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c7), c7).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c8), c8).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c9), c9).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c10), c10).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c11), c11).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c12), c12).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c13), c13).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c14), c14).setTypeId(ID);
        p.getWorld().getBlockAt(b1, searchY(b1, c15), c15).setTypeId(ID);

        // The opposite edge, at the chunk's highest x (b16), covers the same z range.
        p.getWorld().getBlockAt(b16, searchY(b16, c2), c2).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c3), c3).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c4), c4).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c5), c5).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c6), c6).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c7), c7).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c8), c8).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c9), c9).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c10), c10).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c11), c11).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c12), c12).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c13), c13).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c14), c14).setTypeId(ID);
        p.getWorld().getBlockAt(b16, searchY(b16, c15), c15).setTypeId(ID);

        //Real Blocks
        p.getWorld().getBlockAt(b2, searchY(b2, c1), c1).setTypeId(ID);
        // The edges along z, at c1 and c16, use b2 to b15. This completes the 60 border columns: 4
        // corners plus 14 on each of the four sides.
        p.getWorld().getBlockAt(b3, searchY(b3, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b4, searchY(b4, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b5, searchY(b5, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b6, searchY(b6, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b7, searchY(b7, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b8, searchY(b8, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b9, searchY(b9, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b10, searchY(b10, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b11, searchY(b11, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b12, searchY(b12, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b13, searchY(b13, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b14, searchY(b14, c1), c1).setTypeId(ID);
        p.getWorld().getBlockAt(b15, searchY(b15, c1), c1).setTypeId(ID);

        // The last edge, at the chunk's highest z.
        p.getWorld().getBlockAt(b2, searchY(b2, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b3, searchY(b3, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b4, searchY(b4, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b5, searchY(b5, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b6, searchY(b6, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b7, searchY(b7, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b8, searchY(b8, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b9, searchY(b9, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b10, searchY(b10, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b11, searchY(b11, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b12, searchY(b12, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b13, searchY(b13, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b14, searchY(b14, c16), c16).setTypeId(ID);
        p.getWorld().getBlockAt(b15, searchY(b15, c16), c16).setTypeId(ID);
    }
}
