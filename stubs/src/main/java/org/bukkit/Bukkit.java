// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static Server getPluginManager() { return server; }
    public static Server getScheduler() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.players; }
    public static List<World> getWorlds() { return List.of(server.world); }
    /**
     * Only prints, unlike Bukkit, which messages players.
     */
    public static void broadcastMessage(String message) { System.out.println(message); }
}
