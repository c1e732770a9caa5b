/* Stand-in for WorldEdit's BlockVector (not the real API): a block position. */
package com.sk89q.worldedit;

public record BlockVector(int x, int y, int z) {
}
