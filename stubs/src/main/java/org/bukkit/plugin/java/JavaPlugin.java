// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    /**
     * Bukkit reads these from plugin.yml.
     */
    public final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}
    public Command getCommand(String name) { return commands.get(name); }
}
