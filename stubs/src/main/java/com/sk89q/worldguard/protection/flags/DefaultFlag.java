/* Stand-in for WorldGuard's DefaultFlag (not the real API): the state flags that BuyChunk sets. */
package com.sk89q.worldguard.protection.flags;

/**
 * Holds only StateFlags; WorldGuard's DefaultFlag also declares flags of other types, such as the
 * greeting message.
 */
public final class DefaultFlag {
    public static final StateFlag PVP = new StateFlag("pvp");
    public static final StateFlag MOB_DAMAGE = new StateFlag("mob-damage");
    public static final StateFlag MOB_SPAWNING = new StateFlag("mob-spawning");
    public static final StateFlag CREEPER_EXPLOSION = new StateFlag("creeper-explosion");
    public static final StateFlag ENDER_BUILD = new StateFlag("enderman-grief");
    public static final StateFlag ENDERDRAGON_BLOCK_DAMAGE = new StateFlag("enderdragon-block-damage");
    public static final StateFlag GHAST_FIREBALL = new StateFlag("ghast-fireball");
    public static final StateFlag SLEEP = new StateFlag("sleep");
    public static final StateFlag TNT = new StateFlag("tnt");
    public static final StateFlag LIGHTER = new StateFlag("lighter");
    public static final StateFlag FIRE_SPREAD = new StateFlag("fire-spread");
    public static final StateFlag LAVA_FIRE = new StateFlag("lava-fire");
    public static final StateFlag LIGHTNING = new StateFlag("lightning");
    public static final StateFlag CHEST_ACCESS = new StateFlag("chest-access");
    public static final StateFlag PISTONS = new StateFlag("pistons");
    public static final StateFlag WATER_FLOW = new StateFlag("water-flow");
    public static final StateFlag LAVA_FLOW = new StateFlag("lava-flow");
    public static final StateFlag USE = new StateFlag("use");
    public static final StateFlag PLACE_VEHICLE = new StateFlag("vehicle-place");
    public static final StateFlag DESTROY_VEHICLE = new StateFlag("vehicle-destroy");
    public static final StateFlag SNOW_FALL = new StateFlag("snow-fall");
    public static final StateFlag SNOW_MELT = new StateFlag("snow-melt");
    public static final StateFlag ICE_FORM = new StateFlag("ice-form");
    public static final StateFlag ICE_MELT = new StateFlag("ice-melt");
    public static final StateFlag LEAF_DECAY = new StateFlag("leaf-decay");
    public static final StateFlag GRASS_SPREAD = new StateFlag("grass-growth");
    public static final StateFlag ENTRY = new StateFlag("entry");
    public static final StateFlag EXIT = new StateFlag("exit");
    public static final StateFlag POTION_SPLASH = new StateFlag("potion-splash");

    private DefaultFlag() {
    }
}
