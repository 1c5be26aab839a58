/*
 * Drives the plugin through the stub server: after nosleep true and 201 ticks a zombie's max
 * health must go from its default 20 to 80, nosleep false must restore 20, and one player in bed
 * must then turn the world's starting time 13000 into 0 within a tick.
 */
package ER.Ericson;

import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.entity.*;
import org.junit.*;

public class NoSleepPluginTest {
    @Test
    public void nosleepTrueThenFalseThenOneSleeperMakesDay() throws Exception {
        var server = new Server(getClass().getClassLoader());
        var zombie = new LivingEntity(EntityType.ZOMBIE);
        var ana = new Player("ana");
        server.world.getLivingEntities().add(zombie);
        server.players.add(ana);
        server.command(ana, "nosleep true");
        server.tick(201);
        var health = zombie.getAttribute(Attribute.MAX_HEALTH);
        Assert.assertEquals(80, health.getBaseValue(), 0);
        server.command(ana, "nosleep false");
        Assert.assertEquals(20, health.getBaseValue(), 0);
        server.bed(ana);
        server.tick(1);
        Assert.assertEquals(0, server.world.getTime());
    }
}
