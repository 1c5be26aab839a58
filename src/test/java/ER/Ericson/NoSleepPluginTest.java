package ER.Ericson;

import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.*;
import org.junit.*;

public class NoSleepPluginTest {
    @Test
    public void nosleepTrueDoublesZombiesEvery200Ticks() throws Exception {
        var server = new Server(getClass().getClassLoader());
        var zombie = new LivingEntity(EntityType.ZOMBIE);
        server.world.getLivingEntities().add(zombie);
        server.command(new Player("ana"), "nosleep true");
        server.tick(201);
        Assert.assertEquals(80, zombie.getAttribute(Attribute.MAX_HEALTH).getBaseValue(), 0);
    }
}
