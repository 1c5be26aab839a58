// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.attribute.*;

public class LivingEntity {
    private final EntityType type;
    /**
     * Same defaults for every type, unlike Bukkit.
     */
    private final AttributeInstance[] attributes = {new AttributeInstance(20), new AttributeInstance(2)};
    public boolean sleeping;

    public LivingEntity(EntityType type) { this.type = type; }
    public EntityType getType() { return type; }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes[attribute.ordinal()]; }
    public boolean isSleeping() { return sleeping; }
}
