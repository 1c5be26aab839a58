/*
 * Adds a /nosleep command that switches a no-sleep mode on and off and, while it is off, skips the
 * night once enough players sleep. Turning it on cancels every bed entry and starts one repeating
 * task that keeps strengthening zombies, skeletons and spiders in the first listed world. Turning
 * it off cancels that task and sets those mobs' base health and damage back to the attribute
 * defaults. The flag and the task handle are the shared state, and both change only through the
 * command.
 */
package ER.Ericson;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class NoSleepPlugin extends JavaPlugin implements CommandExecutor, Listener {

    private boolean noSleepEnabled = false;
    private BukkitTask mobTask;

    @Override
    public void onEnable() {
        getCommand("nosleep").setExecutor(this);
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // With any other argument count this returns false, which lets Bukkit show the usage text
        // declared for the command.
        if (cmd.getName().equalsIgnoreCase("nosleep") && args.length == 1) {
            if (args[0].equalsIgnoreCase("true")) {
                noSleepEnabled = true;
                Bukkit.broadcastMessage(ChatColor.RED + "No se puede dormir! Los mobs se han vuelto más fuertes!");
                increaseMobDifficulty();
            } else if (args[0].equalsIgnoreCase("false")) {
                noSleepEnabled = false;
                Bukkit.broadcastMessage(ChatColor.GREEN + "Se puede dormir de nuevo. Los mobs han vuelto a la normalidad.");
                resetMobDifficulty();
            } else {
                sender.sendMessage(ChatColor.YELLOW + "Uso: /nosleep (true/false)");
            }
            return true;
        }
        return false;
    }

    @EventHandler
    public void onPlayerSleep(PlayerBedEnterEvent event) {
        if (noSleepEnabled) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.RED + "No puedes dormir ahora! Algo te lo impide...");
        } else {
            // Running on the next tick lets the check see the player's bed entry after this event
            // has finished.
            Bukkit.getScheduler().runTask(this, this::checkSleepProgress);
        }
    }

    private void checkSleepProgress() {
        long sleepingPlayers = Bukkit.getOnlinePlayers().stream().filter(LivingEntity::isSleeping).count();
        // Needs one third of online players, rounded up: 7 online gives 7 / 3.0 = 2.33, so 3 must
        // sleep.
        int requiredSleepers = (int) Math.ceil(Bukkit.getOnlinePlayers().size() / 3.0);

        if (sleepingPlayers >= requiredSleepers) {
            // Only the first world's clock is reset to time 0.
            Bukkit.getWorlds().get(0).setTime(0);
            Bukkit.broadcastMessage(ChatColor.YELLOW + "Suficientes jugadores han dormido. Es de día!");
        }
    }

    // Every 200 ticks, doubles health and damage of zombies, skeletons and spiders in the main world.
    private void increaseMobDifficulty() {
        // A second "true" while the timer is running starts no extra timer.
        if (mobTask != null) {
            return;
        }
        // The first run is immediate, and each run doubles the current base again, so a base of 20
        // becomes 40, then 80, then 160.
        mobTask = Bukkit.getScheduler().runTaskTimer(this, () -> {
            for (LivingEntity entity : Bukkit.getWorlds().get(0).getLivingEntities()) {
                if (entity.getType() == EntityType.ZOMBIE || entity.getType() == EntityType.SKELETON || entity.getType() == EntityType.SPIDER) {
                    entity.getAttribute(Attribute.MAX_HEALTH).setBaseValue(entity.getAttribute(Attribute.MAX_HEALTH).getBaseValue() * 2);
                    entity.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(entity.getAttribute(Attribute.ATTACK_DAMAGE).getBaseValue() * 2);
                }
            }
        }, 0L, 200L);
    }

    private void resetMobDifficulty() {
        if (mobTask != null) {
            mobTask.cancel();
            mobTask = null;
        }
        // Only mobs loaded in the first world right now are restored, and they get the attribute
        // default rather than the value they had before doubling.
        for (LivingEntity entity : Bukkit.getWorlds().get(0).getLivingEntities()) {
            if (entity.getType() == EntityType.ZOMBIE || entity.getType() == EntityType.SKELETON || entity.getType() == EntityType.SPIDER) {
                entity.getAttribute(Attribute.MAX_HEALTH).setBaseValue(entity.getAttribute(Attribute.MAX_HEALTH).getDefaultValue());
                entity.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(entity.getAttribute(Attribute.ATTACK_DAMAGE).getDefaultValue());
            }
        }
    }
}
