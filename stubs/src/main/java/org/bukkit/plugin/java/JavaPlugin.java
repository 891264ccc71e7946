// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.regex.*;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Creates the main class of plugin.yml with its commands, and enables it. */
    public static JavaPlugin enable(ClassLoader loader) throws Exception {
        String yml = new String(loader.getResourceAsStream("plugin.yml").readAllBytes());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.replaceAll("(?s).*main: *(\\S+).*", "$1")).getConstructor().newInstance();
        // Any key indented by two spaces counts as a command here; Bukkit reads the commands
        // section as YAML.
        Matcher command = Pattern.compile("(?m)^  (\\w+):").matcher(yml);
        while (command.find()) plugin.commands.put(command.group(1), new PluginCommand());
        plugin.onEnable();
        return plugin;
    }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void onEnable() {}

    public void onDisable() {}
}
