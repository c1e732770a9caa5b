/*
 * Stand-in for the Minecraft server's console (not the real server). It starts a stand-in Server in
 * the folder given, with the WorldGuard and Vault stand-ins (unless "--without WorldGuard" or
 * "--without Vault") and every jar in the folder's plugins/, then reads lines from standard input
 * until "stop" or the end of input, and disables the plug-ins. The README lists the lines.
 */
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;

public class ServerConsole {
    private final Server server;
    private final Map<String, Player> players = new HashMap<>();

    private ServerConsole(Server server) {
        this.server = server;
    }

    /** A server in the folder with the WorldGuard and Vault stand-ins enabled, but those named in without. */
    public static Server start(File folder, List<String> without) {
        Server server = new Server(folder);
        if (!without.contains("WorldGuard")) {
            // Bukkit's enablePlugin takes only the plugin, whose description comes from the
            // plugin.yml in its jar; here the description is built by hand and passed in.
            server.getPluginLoader().enablePlugin(new WorldGuardPlugin(),
                    new PluginDescriptionFile("WorldGuard", "stand-in", WorldGuardPlugin.class.getName()));
        }
        if (!without.contains("Vault")) {
            server.getPluginLoader().enablePlugin(new Vault(),
                    new PluginDescriptionFile("Vault", "stand-in", Vault.class.getName()));
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        if (args.length == 0) {
            System.err.println("Usage: java -jar buychunk-stubs-1.0.jar <server folder> [--without WorldGuard|Vault]...");
            System.exit(2);
        }
        List<String> without = new ArrayList<>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            if (args[i].equals("--without")) {
                without.add(args[i + 1]);
            }
        }
        File folder = new File(args[0]);
        Server server = start(folder, without);
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            // Bukkit's loadPlugin takes the jar as a File; this one takes a class loader over it.
            server.getPluginLoader().loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        ServerConsole console = new ServerConsole(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.getPluginManager().disablePlugins();
    }

    private void run(String[] w) {
        switch (w[0]) {
            case "" -> { }
            case "tp" -> player(w[1]).teleport(new Location(server.getWorld(w[2]),
                    Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
            case "op" -> player(w[1]).setOp(true);
            case "perm" -> player(w[1]).addPermission(w[2]);
            case "money" -> economy().setBalance(w[1], Double.parseDouble(w[2]));
            case "balance" -> System.out.println(economy().getBalance(w[1]));
            case "setblock" -> block(w).setTypeId(Integer.parseInt(w[5]));
            case "getblock" -> System.out.println(block(w).getTypeId());
            case "regions" -> {
                WorldGuardPlugin worldGuard = (WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard");
                if (worldGuard == null) {
                    throw new IllegalStateException("WorldGuard is not loaded");
                }
                for (ProtectedRegion r : worldGuard.getRegionManager(server.getWorld(w[1])).getRegions().values()) {
                    StringBuilder flags = new StringBuilder();
                    r.getFlags().forEach((flag, state) -> flags.append(' ').append(flag.getName()).append('=').append(state));
                    System.out.println(r.getId() + " " + r.getMinimumPoint() + " " + r.getMaximumPoint() + " owners: "
                            + r.getOwners().toPlayersString() + "; members: " + r.getMembers().toPlayersString() + "; flags:" + flags);
                }
            }
            default -> {
                if (w.length < 2 || !w[1].startsWith("/")) {
                    throw new IllegalArgumentException("unknown line, see the README");
                }
                Player p = player(w[0]);
                server.dispatchCommand(p, String.join(" ", w).substring(w[0].length() + 1));
                for (String message : p.getMessages()) {
                    System.out.println("[" + p.getName() + "] " + message.replaceAll("§.", ""));
                }
                p.getMessages().clear();
            }
        }
    }

    /** The player of that name; made on first use at 0 64 0 in "world", not an op. */
    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, new Location(server.getWorld("world"), 0, 64, 0)));
    }

    private Block block(String[] w) {
        return server.getWorld(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
    }

    private Economy economy() {
        RegisteredServiceProvider<Economy> economy = server.getServicesManager().getRegistration(Economy.class);
        if (economy == null) {
            throw new IllegalStateException("Vault is not loaded");
        }
        return economy.getProvider();
    }
}
