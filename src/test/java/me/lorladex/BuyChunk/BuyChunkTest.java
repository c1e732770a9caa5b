/*
 * Runs BuyChunk end to end on a server built in a temporary folder. Each test first calls start,
 * which enables WorldGuard and Vault unless they are named, loads BuyChunk and puts alice and bob
 * in chunk 1,-2 of "world". Commands go through run, which dispatches a chat line for a player and
 * returns only the replies to that line. The tests check those replies against the strings in
 * plugin.config, and also check balances in the Vault economy, the WorldGuard region named CHUNK
 * and block type ids in the world. Most tests begin with aliceBuys, which needs start to have run.
 */
package me.lorladex.BuyChunk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.ServerConsole;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives BuyChunk as the stand-in server loads it from its plugin.yml and enables it. */
class BuyChunkTest {
    /**
     * Region id the plugin is expected to give chunk 1,-2 of "world": a player at x 20, z -25 is
     * in chunk 20 >> 4 = 1 and floor(-25) >> 4 = -2, so alice and bob both stand in it.
     */
    private static final String CHUNK = "chunk1_-2world";

    /**
     * A fresh folder for each test, used as the server folder; BuyChunk's config lands under
     * plugins/BuyChunk there.
     */
    @TempDir
    File folder;
    private Server server;
    private BuyChunk plugin;
    private World world;
    private Economy economy;
    private Player alice;
    private Player bob;

    /**
     * without holds plugin names to leave off, "WorldGuard" or "Vault"; with Vault off, economy
     * stays null and tests must not touch it.
     */
    private void start(String... without) throws Exception {
        server = ServerConsole.start(folder, List.of(without));
        plugin = (BuyChunk) server.getPluginLoader().loadPlugin(getClass().getClassLoader());
        world = server.getWorld("world");
        RegisteredServiceProvider<Economy> registration = server.getServicesManager().getRegistration(Economy.class);
        economy = registration == null ? null : registration.getProvider();
        alice = player("alice", world, 20, -25);
        bob = player("bob", world, 20, -25);
    }

    private static Player player(String name, World world, int x, int z) {
        return new Player(name, new Location(world, x, 64, z));
    }

    /**
     * Clears earlier messages first and returns a copy, so each result holds only the replies to
     * this line, even after later calls clear the list.
     */
    private List<String> run(Player p, String line) {
        p.getMessages().clear();
        server.dispatchCommand(p, line);
        return new ArrayList<>(p.getMessages());
    }

    /** alice, holding buychunk.buy and 500, buys chunk 1,-2. */
    private void aliceBuys() {
        alice.addPermission("buychunk.buy");
        // There is no economy without Vault; the buy is then expected to succeed without money.
        if (economy != null) {
            economy.setBalance("alice", 500);
        }
        assertEquals(List.of(ChatColor.GRAY + plugin.config.bought), run(alice, "/chunk buy"));
    }

    private ProtectedRegion region() {
        return ((WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard")).getRegionManager(world).getRegion(CHUNK);
    }

    @Test
    void enableWritesEveryDefault() throws Exception {
        start();
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new File(folder, "plugins/BuyChunk/config.yml"));
        for (String key : List.of("alreadyMember", "bought", "noPermission", "toolittlemoney", "alreadySold",
                "chunkSellwithEConomy", "chunkSellwithoutEConomy", "noChunk", "cantsellChunk", "noboughtchunk",
                "nottheowner", "removedmember", "addmember", "noFlagFound", "notInThisWorld")) {
            // Each key must be written into the file on first enable; the key name is the failure
            // message.
            assertNotNull(yml.getString("Config.Messages." + key), key);
        }
        // The defaults are checked by value: the sell message keeps a %s slot for the price, and
        // the prices are 300 to buy and 150 to sell, figures the later tests rely on.
        assertEquals("You sold this chunk for %s!", yml.getString("Config.Messages.chunkSellwithEConomy"));
        assertEquals("for, example", yml.getString("Config.Worlds.excluded"));
        assertEquals(300, yml.getInt("Config.Money.PayForChunk"));
        assertEquals(150, yml.getInt("Config.Money.SellChunk"));
        assertEquals(50, yml.getInt("Config.Main.markItem"));
    }

    @Test
    void valuesInTheFileAreKeptAndUsedAndExcludedWorldsRefuseEveryCommand() throws Exception {
        File config = new File(folder, "plugins/BuyChunk/config.yml");
        config.getParentFile().mkdirs();
        // The file is written before start and holds only two keys, so enabling must keep 100 as
        // the price and fill in the rest; "a , b" has spaces around the comma, yet world "b" is
        // then treated as excluded.
        Files.writeString(config.toPath(), "Config:\n  Money:\n    PayForChunk: 100\n  Worlds:\n    excluded: a , b\n");
        start();
        assertEquals(100, YamlConfiguration.loadConfiguration(config).getInt("Config.Money.PayForChunk"));
        aliceBuys();
        // 500 set by aliceBuys, minus the price of 100 from the file.
        assertEquals(400, economy.getBalance("alice"));

        Player carol = player("carol", server.getWorld("b"), 20, -25);
        carol.setOp(true);
        // In an excluded world even an op gets only notInThisWorld, for help and for each
        // subcommand listed.
        for (String line : List.of("/chunk", "/chunk buy", "/chunk sell", "/chunk info", "/chunk addmember bob",
                "/chunk delmember bob", "/chunk flag pvp deny")) {
            assertEquals(List.of(ChatColor.RED + plugin.config.notInThisWorld), run(carol, line), line);
        }
    }

    @Test
    void withoutWorldGuardBuyChunkEndsDisabled() throws Exception {
        // With no WorldGuard plugin present, BuyChunk is expected to turn itself off.
        start("WorldGuard");
        assertFalse(plugin.isEnabled());
    }

    @Test
    void withoutVaultBuyingIsFreeAndSellingPaysNothing() throws Exception {
        start("Vault");
        aliceBuys();
        assertEquals("alice", region().getOwners().toPlayersString());
        // The sale reply here is chunkSell with no colour code, and the region is gone afterwards.
        assertEquals(List.of(plugin.config.chunkSell), run(alice, "/chunk sell"));
        assertNull(region());
    }

    @Test
    void helpShowsTheLinesThePlayerMayUse() throws Exception {
        start();
        alice.setOp(true);
        List<String> help = run(alice, "/chunk");
        // An op sees a header and seven numbered lines, so index 7 is item 7; bob, with no
        // permissions, sees only the header and item 1.
        assertEquals(8, help.size());
        assertEquals(ChatColor.GRAY + "7. /chunk flag <flagname> <allow/deny>", help.get(7));
        assertEquals(List.of(ChatColor.GREEN + "------------ Help ------------", ChatColor.GRAY + "1. /chunk"), run(bob, "/chunk"));
    }

    @Test
    void buyTakesThePriceAndMarksTheEdgeOfTheChunk() throws Exception {
        start();
        // This puts a block of id 31 on an edge column at the player's height; the loop below
        // expects the marker 50 at y 64 and air at y 65 there, so the marker takes that block's
        // place.
        world.getBlockAt(16, 64, -25).setTypeId(31);
        aliceBuys();
        // 500 minus the default price of 300.
        assertEquals(200, economy.getBalance("alice"));
        assertTrue(region().getOwners().contains("alice"));
        // Chunk 1 covers x 16 to 31 and chunk -2 covers z -32 to -17; the region runs from y 0 to
        // 256.
        assertEquals(new BlockVector(16, 0, -32), region().getMinimumPoint());
        assertEquals(new BlockVector(31, 256, -17), region().getMaximumPoint());
        for (int x = 16; x <= 31; x++) {
            for (int z = -32; z <= -17; z++) {
                // Only the outer ring of the 16 by 16 chunk gets the markItem type 50 at y 64.
                boolean edge = x == 16 || x == 31 || z == -32 || z == -17;
                assertEquals(edge ? 50 : 0, world.getBlockAt(x, 64, z).getTypeId(), x + " " + z);
                assertEquals(0, world.getBlockAt(x, 65, z).getTypeId(), x + " " + z);
            }
        }

        // chunks 12,3 and 1,23 are two regions; a column with no blocks gets its marker at y 0
        for (int y = 0; y <= 63; y++) {
            // x 192 is 12 * 16, the west edge column of chunk 12,3, emptied here from y 0 to 63.
            world.getBlockAt(192, y, 50).setTypeId(0);
        }
        // 200 >> 4 = 12 and 50 >> 4 = 3, giving chunk 12,3; 20 >> 4 = 1 and 370 >> 4 = 23, giving
        // chunk 1,23.
        for (Location at : List.of(new Location(world, 200, 64, 50), new Location(world, 20, 64, 370))) {
            alice.teleport(at);
            // Each buy runs on another thread and fails the test if it takes longer than ten
            // seconds.
            assertTimeoutPreemptively(Duration.ofSeconds(10), this::aliceBuys);
        }
        assertEquals(50, world.getBlockAt(192, 0, 50).getTypeId());
    }

    @Test
    void buyIsRefusedWithoutMoneyForAnOwnedChunkAndWithoutPermission() throws Exception {
        start();
        alice.addPermission("buychunk.buy");
        // One below the default price of 300: the buy is refused, no region is made and nothing is
        // taken.
        economy.setBalance("alice", 299);
        assertEquals(List.of(ChatColor.RED + plugin.config.toolittlemoney), run(alice, "/chunk buy"));
        assertNull(region());
        assertEquals(299, economy.getBalance("alice"));

        aliceBuys();
        assertEquals(List.of(ChatColor.RED + plugin.config.alreadyMember), run(alice, "/chunk buy"));
        // bob's node is spelt with capitals, yet the expected reply is alreadySold, not
        // noPermission, and his 500 stays untouched.
        bob.addPermission("BuyChunk.buy");
        economy.setBalance("bob", 500);
        assertEquals(List.of(ChatColor.RED + plugin.config.alreadySold), run(bob, "/chunk buy"));
        assertEquals(500, economy.getBalance("bob"));
        // carol, at 100,100, stands in chunk 6,6 and holds no permission.
        assertEquals(List.of(ChatColor.RED + plugin.config.noPermission),
                run(player("carol", world, 100, 100), "/chunk buy"));
    }

    @Test
    void sellPaysTheOwnerAndRemovesTheRegion() throws Exception {
        start();
        aliceBuys();
        // bob stands in alice's chunk but does not own it.
        assertEquals(List.of(ChatColor.RED + plugin.config.cantsellChunk), run(bob, "/chunk sell"));
        // The default of 150 is formatted into %s as the double 150.0, without a colour code;
        // alice ends at 200 + 150 = 350.
        assertEquals(List.of("You sold this chunk for 150.0!"), run(alice, "/chunk sell"));
        assertEquals(350, economy.getBalance("alice"));
        assertNull(region());
        assertEquals(List.of(ChatColor.RED + plugin.config.noChunk), run(alice, "/chunk sell"));
    }

    @Test
    void infoShowsOwnerMembersAndCoordinates() throws Exception {
        start();
        aliceBuys();
        // Any player may read the info; an empty member list shows as "--", and the coordinates
        // are chunk numbers, not block ones.
        assertEquals(List.of(ChatColor.GREEN + "--------- Chunk-Info ---------",
                ChatColor.GOLD + "Owner: " + ChatColor.WHITE + "alice",
                ChatColor.GOLD + "Members: " + ChatColor.WHITE + "--",
                ChatColor.GOLD + "Coordinates: " + ChatColor.WHITE + "X=1  Z=-2"), run(bob, "/chunk info"));
    }

    @Test
    void ownerAddsAndRemovesMembers() throws Exception {
        start();
        aliceBuys();
        assertEquals(List.of(ChatColor.GRAY + String.format(plugin.config.addmember, "bob")), run(alice, "/chunk addmember bob"));
        assertTrue(region().getMembers().contains("bob"));
        assertEquals(ChatColor.GOLD + "Members: " + ChatColor.WHITE + "bob", run(alice, "/chunk info").get(2));
        assertEquals(List.of(ChatColor.GRAY + String.format(plugin.config.removedmember, "bob")), run(alice, "/chunk delmember bob"));
        assertFalse(region().getMembers().contains("bob"));

        // A second Player named alice, standing in chunk 6,6, where no region exists.
        Player elsewhere = player("alice", world, 100, 100);
        for (String command : List.of("addmember", "delmember")) {
            // A non-owner inside the chunk gets nottheowner; the owner's name outside it gets
            // noboughtchunk.
            assertEquals(List.of(ChatColor.RED + plugin.config.nottheowner), run(bob, "/chunk " + command + " carol"));
            assertEquals(List.of(ChatColor.RED + plugin.config.noboughtchunk), run(elsewhere, "/chunk " + command + " carol"));
        }
        assertTrue(region().getMembers().toPlayersString().isEmpty());
    }

    @Test
    void flagIsSetByTheOwnerHoldingItsPermission() throws Exception {
        start();
        aliceBuys();
        alice.addPermission("buychunk.flag.pvp");
        assertEquals(List.of(ChatColor.GRAY + "pvp = deny"), run(alice, "/chunk flag pvp deny"));
        assertEquals(StateFlag.State.DENY, region().getFlag(DefaultFlag.PVP));

        alice.addPermission("buychunk.flag.fly");
        List<String> unknown = run(alice, "/chunk flag fly deny");
        // fly is not among the DefaultFlag names, so the reply lists the known names, starting in
        // the order they are declared there.
        assertTrue(unknown.get(0).startsWith(ChatColor.RED + "pvp, mob-damage, "), unknown.get(0));
        // tnt is a known flag, but alice lacks buychunk.flag.tnt.
        assertEquals(List.of(ChatColor.RED + plugin.config.noPermission), run(alice, "/chunk flag tnt deny"));
        bob.addPermission("buychunk.flag.pvp");
        // Holding the node is not enough for a non-owner; pvp keeps alice's DENY.
        assertEquals(List.of(ChatColor.RED + plugin.config.nottheowner), run(bob, "/chunk flag pvp allow"));
        assertEquals(StateFlag.State.DENY, region().getFlag(DefaultFlag.PVP));
    }
}
