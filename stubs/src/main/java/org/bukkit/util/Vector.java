// Bukkit API stand-in.
package org.bukkit.util;

/**
 * Mutable coordinates with chainable setters; block getters floor values.
 */
public class Vector {
    private double x, y, z;

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Vector setX(double x) {
        this.x = x;
        return this;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public Vector setZ(double z) {
        this.z = z;
        return this;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
