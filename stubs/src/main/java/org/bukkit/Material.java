// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, SPONGE, WOOL, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK
}
