/*
 * Reads config.yml from the plugin's data folder and fills each absent key with a built-in
 * default. It then copies every value into a public field that other code reads directly. The
 * constructor runs the whole load, so the fields are ready as soon as the object exists. The
 * defaults are written back to the file after reading, so a fresh install ends up with a complete
 * file. If saving fails the plugin is disabled, but the fields still hold the loaded values.
 */
package me.lorladex.BuyChunk.Controller;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import me.lorladex.BuyChunk.BuyChunk;

import org.bukkit.configuration.file.YamlConfiguration;

public class Controller_Config extends BuyChunk {
    private BuyChunk plugin;
    private static final Logger log = Logger.getLogger("Minecraft");

    /**
     * Data folder of the plugin, set in the constructor before loadConfig runs, because loadConfig
     * needs it to locate config.yml.
     */
    private File folder;

    public String alreadyMember;
    public String bought;
    public String noPermission;
    public double moneyperchunk;
    public int ID;
    public String toolittlemoney;
    public String alreadySold;
    public String chunkSell;
    public String chunkSellEConomy;
    public double moneyperchunksell;
    public String noChunk;
    public String cantsellChunk;
    public String noboughtchunk;
    public String nottheowner;
    public String removedmember;
    public String addmember;
    public String noFlagFound;
    /**
     * Filled only by excludedWorlds(). Entries are appended and never cleared, so each instance
     * holds the list from its single load.
     */
    public ArrayList<String> excludedWorlds = new ArrayList<String>();
    public String notInThisWorld;

    public Controller_Config(BuyChunk plugin) {
        this.plugin = plugin;
        folder = plugin.getDataFolder();
        loadConfig();
    }

    private void loadConfig() {
        File configFile = new File(folder, "config.yml");
        // A missing file gives an empty configuration here, so every key below takes its default
        // on first start.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        String path = "";

        // Load Messages
        path = "Config.Messages.alreadyMember";
        // Each key follows the same steps: set the default only when the key is absent, then read
        // the key back. Values already in the file are kept, and a missing key never leaves its
        // field unset.
        if (config.get(path) == null) {
            config.set(path, "You are already a member of this chunk");
        }
        alreadyMember = config.getString(path);

        path = "Config.Messages.bought";
        if (config.get(path) == null) {
            config.set(path, "You have bought this chunk!");
        }
        bought = config.getString(path);

        path = "Config.Messages.noPermission";
        if (config.get(path) == null) {
            config.set(path, "Sorry, but you don't have permission to do that!");
        }
        noPermission = config.getString(path);

        path = "Config.Messages.toolittlemoney";
        if (config.get(path) == null) {
            config.set(path, "Sorry, you don't have enough money to do that!");
        }
        toolittlemoney = config.getString(path);

        path = "Config.Messages.alreadySold";
        if (config.get(path) == null) {
            config.set(path, "You can't buy this chunk! This chunk is already sold!");
        }
        alreadySold = config.getString(path);

        // The YAML key ends in withEConomy while the field is chunkSellEConomy, and this default
        // carries a %s placeholder.
        path = "Config.Messages.chunkSellwithEConomy";
        if (config.get(path) == null) {
            config.set(path, "You sold this chunk for %s!");
        }
        chunkSellEConomy = config.getString(path);

        path = "Config.Messages.chunkSellwithoutEConomy";
        if (config.get(path) == null) {
            config.set(path, "You sold this chunk!");
        }
        chunkSell = config.getString(path);

        path = "Config.Messages.noChunk";
        if (config.get(path) == null) {
            config.set(path, "There is no chunk to sell!");
        }
        noChunk = config.getString(path);

        path = "Config.Messages.cantsellChunk";
        if (config.get(path) == null) {
            config.set(path, "You are not allowed to sell this chunk!");
        }
        cantsellChunk = config.getString(path);

        path = "Config.Messages.noboughtchunk";
        if (config.get(path) == null) {
            config.set(path, "There is no bought chunk!");
        }
        noboughtchunk = config.getString(path);

        path = "Config.Messages.nottheowner";
        if (config.get(path) == null) {
            config.set(path, "Sorry, but you're not the owner of this chunk!");
        }
        nottheowner = config.getString(path);

        path = "Config.Messages.removedmember";
        if (config.get(path) == null) {
            config.set(path, "You removed a member from this chunk (%s)!");
        }
        removedmember = config.getString(path);

        path = "Config.Messages.addmember";
        if (config.get(path) == null) {
            config.set(path, "You have added a member to this chunk (%s)!");
        }
        addmember = config.getString(path);

        path = "Config.Messages.noFlagFound";
        if(config.get(path) == null) {
            config.set(path, "No flag / statement with this name found!");
        }
        noFlagFound = config.getString(path);

        path = "Config.Messages.notInThisWorld";
        if(config.get(path) == null) {
            config.set(path, "You can't buy chunks in this world!");
        }
        notInThisWorld = config.getString(path);

        // Vorlage Config Block(World)
        path = "Config.Worlds.excluded";
        // The default is one comma-separated string, which after splitting and trimming gives two
        // entries, "for" and "example".
        if (config.get(path) == null) {
            config.set(path, "for, example");
        }
        // trim removes only the outer spaces of the whole string; the helper trims each piece
        // again after splitting.
        excludedWorlds(config.getString(path).trim());

        // Load Money
        path = "Config.Money.PayForChunk";
        if (config.get(path) == null) {
            // Stored as the integer 300 but read with getDouble, so the field becomes 300.0.
            // SellChunk below works the same way.
            config.set(path, 300);
        }
        moneyperchunk = config.getDouble(path);

        path = "Config.Money.SellChunk";
        if (config.get(path) == null) {
            config.set(path, 150);
        }
        moneyperchunksell = config.getDouble(path);

        // Load Main
        path = "Config.Main.markItem";
        if (config.get(path) == null) {
            config.set(path, 50);
        }
        ID = config.getInt(path);

        // Save Config
        try {
            // Saving after all the reads writes back any defaults set above, so the file is
            // complete for the next start.
            config.save(configFile);
        } catch (IOException e) {
            log.info(String.format("[%s] Error: Can't read/write the config.yml! Shutting down this Plugin ...", plugin.getDescription().getName()));
            // Disabling happens after the fields were filled, so this object still holds valid
            // values even though the plugin stops.
            plugin.getServer().getPluginManager().disablePlugin(plugin);
            e.printStackTrace();
        }
    }

    /**
     * Splits on commas, trims each piece, appends it to the list and also prints it to standard
     * output. Example: " world_nether , end" gives "world_nether" and "end". An empty piece, as in
     * "a,,b", is added as an empty string.
     */
    private void excludedWorlds(String worlds) {
        String[] tmp = worlds.split(",");
        for (int i = 0; i < tmp.length; i++) {
            excludedWorlds.add(tmp[i].trim());
            System.out.println(tmp[i].trim());
        }
    }
}
