// Plays the server on the Bukkit API stand-in.
import java.io.File;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LaunchPad {
    public static void main(String[] args) throws Exception {
        PluginManager manager = new Server().getPluginManager();
        // The stub manager reads plugin.yml from the jar, builds the main class and calls onEnable
        // before returning.
        JavaPlugin plugin = manager.loadPlugin(new File("target/LMM.jar"));
        World world = new World();
        // The player stands at y 2, so this sponge at y 1 is directly beneath; the block at y 0
        // stays air.
        world.getBlockAt(0, 1, 0).setType(Material.SPONGE);
        Player player = new Player(new Location(world, 0.5, 2, 0.5));
        manager.callEvent(new PlayerMoveEvent(player));
        EntityDamageEvent fall = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
        // Fired right after the launch with no scheduler ticks passing, so the fall should come
        // back cancelled.
        manager.callEvent(fall);
        System.out.println("Velocity " + player.getVelocity() + ", fall cancelled: " + fall.isCancelled());
        manager.disablePlugin(plugin);
    }
}
