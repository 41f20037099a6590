// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Unlike Bukkit's Player interface, a constructible Entity subclass.
 */
public class Player extends Entity {
    public Player(Location location) {
        super(location);
    }
}
