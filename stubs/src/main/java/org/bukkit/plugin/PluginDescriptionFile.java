/* Stand-in for Bukkit's PluginDescriptionFile (not the real API): what a plugin.yml says. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private List<String> authors = List.of();
    private Map<String, Object> commands = Map.of();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(InputStream pluginYml) {
        this(new Yaml().<Map<String, Object>>load(pluginYml));
    }

    @SuppressWarnings("unchecked")
    private PluginDescriptionFile(Map<String, Object> yml) {
        // A missing name, version or main gives NullPointerException, not Bukkit's
        // InvalidDescriptionException.
        this(yml.get("name").toString(), yml.get("version").toString(), yml.get("main").toString());
        // The authors list key is ignored, unlike Bukkit.
        if (yml.get("author") != null) {
            authors = List.of(yml.get("author").toString());
        }
        if (yml.get("commands") != null) {
            commands = (Map<String, Object>) yml.get("commands");
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public Map<String, Object> getCommands() {
        return commands;
    }
}
