// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.LivingEntity;

public class World {
    private final List<LivingEntity> livingEntities = new ArrayList<>();
    private long time = 13000;

    public List<LivingEntity> getLivingEntities() { return livingEntities; }
    public void setTime(long time) { this.time = time; }
    /**
     * Unlike Bukkit, not reduced modulo 24000.
     */
    public long getTime() { return time; }
}
