// Minecraft server stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Server {
    public final List<Player> players = new ArrayList<>();
    public final World world = new World();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> timers = new ArrayList<>();
    private JavaPlugin plugin;

    public Server(ClassLoader loader) throws Exception {
        Bukkit.server = this;
        String name = null;
        // Reads plugin.yml by hand, keeping only main, two-space-indented command names and usage,
        // unlike Bukkit's full YAML parsing.
        for (String line : new String(loader.getResourceAsStream("plugin.yml").readAllBytes()).split("\n")) {
            String[] keyValue = line.trim().split(": *", 2);
            if (keyValue[0].equals("main")) {
                plugin = (JavaPlugin) loader.loadClass(keyValue[1]).getConstructor().newInstance();
            } else if (line.matches("  \\w.*")) {
                name = keyValue[0];
            } else if (keyValue[0].equals("usage")) {
                plugin.commands.put(name, new Command(name, keyValue[1]));
            }
        }
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long[] wait = {Math.max(delay, 1)};
        Runnable timer = () -> {
            if (--wait[0] == 0) {
                wait[0] = period;
                task.run();
            }
        };
        timers.add(timer);
        return () -> timers.remove(timer);
    }

    public BukkitTask runTask(JavaPlugin plugin, Runnable task) { return runTaskTimer(plugin, task, 0, Long.MAX_VALUE); }

    public void command(CommandSender sender, String line) {
        String[] args = line.split(" ");
        Command command = plugin.getCommand(args[0]);
        if (!command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length))) {
            sender.sendMessage(command.usage.replace("<command>", args[0]));
        }
    }

    public void bed(Player player) throws Exception {
        PlayerBedEnterEvent event = new PlayerBedEnterEvent(player);
        for (Listener listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Passes this event to every public EventHandler method, unlike Bukkit, which
                    // matches the parameter type and includes non-public handlers.
                    method.invoke(listener, event);
                }
            }
        }
        player.sleeping = !event.cancelled;
    }

    public void tick(int ticks) {
        for (; ticks > 0; ticks--) {
            new ArrayList<>(timers).forEach(Runnable::run);
        }
    }
}
