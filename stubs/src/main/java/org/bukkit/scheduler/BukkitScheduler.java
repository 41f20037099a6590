// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, key -> new ArrayList<>()).add(task);
    }

    /**
     * Not in Bukkit, where ticks pass on their own; here time moves only through advance.
     */
    public void advance(long ticks) {
        tick += ticks;
        while (!tasks.isEmpty() && tasks.firstKey() <= tick) {
            for (Runnable task : tasks.pollFirstEntry().getValue()) {
                task.run();
            }
        }
    }
}
