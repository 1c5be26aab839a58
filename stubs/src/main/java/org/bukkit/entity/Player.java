// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    private final String name;

    public Player(String name) { super(EntityType.PLAYER); this.name = name; }
    /**
     * Prints to stdout instead of chat.
     */
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
