/*
 * Drives the plugin through the stub Bukkit classes: each test loads it from target/classes,
 * places a sponge under a player, then fires move or damage events and checks the velocity, log
 * lines or cancellation. Velocities are compared as the Vector stub's "x,y,z" strings, and time
 * passes only when a test advances the scheduler.
 */
package GARTANOR.plugins;

import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.junit.*;

public class LMMTest {
    /**
     * JUnit 4 builds a fresh instance per test, so every test gets its own server, world, player
     * and log.
     */
    Server server = new Server();
    World world = new World();
    Player player = new Player(new Location(world, 0.5, 2, 0.5));
    List<String> log = new ArrayList<>();
    JavaPlugin plugin;

    @Before
    public void load() throws Exception {
        // ArrayList.add returns true, so the filter records each message and still lets it
        // through.
        Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
        // The stub loadPlugin also enables the plugin, so the enable line is already logged here.
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        world.getBlockAt(0, 1, 0).setType(SPONGE);
    }

    /**
     * Blocks persist in the World map, so earlier placements within a test stay in effect.
     */
    String move(int x, int y, int z, Material type, int data) throws Exception {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        block.setData((byte) data);
        server.getPluginManager().callEvent(new PlayerMoveEvent(player));
        return player.getVelocity().toString();
    }

    boolean cancelled(Entity entity, DamageCause cause) throws Exception {
        EntityDamageEvent event = new EntityDamageEvent(entity, cause);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void logsEnableAndDisable() {
        server.getPluginManager().disablePlugin(plugin);
        assertEquals(Arrays.asList("[LMM] LMM v1.0 has been Enabled!", "[LMM] LMM has been Disabled!"), log);
    }

    @Test
    public void liftFollowsTheBlockBelow() throws Exception {
        // With air at y 0 the lift is 0.5; each listed block adds one more, e.g. i = 2 (gold)
        // gives 3.5.
        assertEquals("0.0,0.5,0.0", move(0, 0, 0, AIR, 0));
        Material[] below = { SPONGE, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK };
        for (int i = 0; i < 4; i++) {
            assertEquals("0.0," + (i + 1.5) + ",0.0", move(0, 0, 0, below[i], 0));
        }
    }

    @Test
    public void sideBlocksPushAwayFromThemselves() throws Exception {
        player.setVelocity(new Vector().setX(-0.3).setZ(1.2));
        assertEquals("-1.0,0.5,-2.0", move(0, 1, 1, IRON_BLOCK, 0));
        assertEquals("-1.0,0.5,-2.0", move(0, 1, 1, WOOL, 3));
        assertEquals("-1.0,0.5,-1.0", move(0, 1, 1, WOOL, 4));
        move(0, 1, 1, DIAMOND_BLOCK, 0);
        move(0, 1, -1, DIAMOND_BLOCK, 0);
        // Diamond now sits at both z sides and iron stays at x +1 for the next step.
        assertEquals("-2.0,0.5,4.0", move(1, 1, 0, IRON_BLOCK, 0));
        assertEquals("3.0,0.5,4.0", move(-1, 1, 0, GOLD_BLOCK, 0));
    }

    @Test
    public void fallDamageIsCancelledFor100TicksAfterLaunch() throws Exception {
        assertFalse(cancelled(player, FALL));
        move(0, 0, 0, AIR, 0);
        assertTrue(cancelled(player, FALL));
        assertFalse(cancelled(player, LAVA));
        // Protection belongs to the launched entity, not to its location.
        assertFalse(cancelled(new Entity(player.getLocation()), FALL));
        // Runs tasks due within 100 ticks, after which fall damage is no longer cancelled.
        server.getScheduler().advance(100);
        assertFalse(cancelled(player, FALL));
    }
}
