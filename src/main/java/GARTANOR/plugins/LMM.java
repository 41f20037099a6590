/*
 * Launches a player who moves onto a sponge block and cancels their fall damage for a while
 * afterwards. The move handler reads the blocks below and beside the sponge to pick a velocity for
 * each axis. It then sets that velocity, adds the player to a shared list and schedules their
 * removal from it. The damage handler checks the same list to decide whether to cancel a fall.
 */
package GARTANOR.plugins;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LMM extends JavaPlugin implements Listener {

    /**
     * A player is added once per launch, and ArrayList.remove drops only one entry, so after
     * repeated launches the player stays listed until the last scheduled removal runs.
     */
    ArrayList<Player> launching = new ArrayList<Player>();
    Logger logger = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {
        PluginDescriptionFile pdf = this.getDescription();
        PluginManager pm = getServer().getPluginManager();
        // Registering this instance as the listener is what routes both @EventHandler methods
        // below; without it neither handler fires.
        pm.registerEvents(this, this);

        logger.info("[" + pdf.getName() + "] " + pdf.getName() + " v" + pdf.getVersion() + " has been Enabled!");

    }

    @Override
    public void onDisable() {
        PluginDescriptionFile pdf = this.getDescription();
        logger.info("[" + pdf.getName() + "] " + pdf.getName() + " has been Disabled!");
    }

    @EventHandler
    public void damage(EntityDamageEvent e) {
        // Only fall damage to players is cancelled, and only while the player is in the list.
        if (e.getEntity() instanceof Player) {
            final Player p = (Player) e.getEntity();
            if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
                if (launching.contains(p)) {
                    e.setCancelled(true);
                }
            }
        }

    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // This is the block one level below the player's block position, the one they stand on.
        // The others are offset from it: tu one lower, tn at +Z, ts at -Z, te at +X and tw at -X.
        Block sponge = event.getPlayer().getWorld().getBlockAt(event.getPlayer().getLocation().getBlockX(), event.getPlayer().getLocation().getBlockY() - 1, event.getPlayer().getLocation().getBlockZ());
        Block tu = event.getPlayer().getWorld().getBlockAt(sponge.getLocation().add(0, -1, 0));

        Block tn = event.getPlayer().getWorld().getBlockAt(sponge.getLocation().add(0, 0, 1));
        Block ts = event.getPlayer().getWorld().getBlockAt(sponge.getLocation().add(0, 0, -1));

        Block te = event.getPlayer().getWorld().getBlockAt(sponge.getLocation().add(1, 0, 0));
        Block tw = event.getPlayer().getWorld().getBlockAt(sponge.getLocation().add(-1, 0, 0));

        // Standing on a sponge launches the player; the blocks below and beside it set the strength per axis
        if (sponge.getType().equals(Material.SPONGE)) {
            // up is added to a base of 0.5, so a diamond block under the sponge gives a Y velocity
            // of 4.5, and an unlisted block gives 0.5.
            double up = 0;
            double no = 0;
            double we = 0;

            if (tu.getType().equals(Material.SPONGE)) {
                up = 1;
            }
            else if (tu.getType().equals(Material.IRON_BLOCK)) {
                up = 2;
            }
            else if (tu.getType().equals(Material.GOLD_BLOCK)) {
                up = 3;
            }
            else if (tu.getType().equals(Material.DIAMOND_BLOCK)) {
                up = 4;
            }

            // A sponge, or wool with data value 4, counts as strength 1. The north side sets a
            // negative Z and the south side a positive one. South is checked second, so any
            // recognised south block replaces the north value; for example, iron to the north and
            // gold to the south give no = 3.
            if (!(tn.getType().equals(Material.SPONGE) || (tn.getType().equals(Material.WOOL) && tn.getData() == 4))) {
                if (tn.getType().equals(Material.IRON_BLOCK)) {
                    no = -2;
                }
                else if (tn.getType().equals(Material.GOLD_BLOCK)) {
                    no = -3;
                }
                else if (tn.getType().equals(Material.DIAMOND_BLOCK)) {
                    no = -4;
                }
                else {
                    // Otherwise the current Z velocity is kept, floored to a whole number: 0.7
                    // becomes 0 and -0.3 becomes -1.
                    no += event.getPlayer().getVelocity().getBlockZ();
                }
            }
            else {
                no = -1;
            }
            if (!(ts.getType().equals(Material.SPONGE) || (ts.getType().equals(Material.WOOL) && ts.getData() == 4))) {
                if (ts.getType().equals(Material.IRON_BLOCK)) {
                    no = +2;
                }
                else if (ts.getType().equals(Material.GOLD_BLOCK)) {
                    no = +3;
                }
                else if (ts.getType().equals(Material.DIAMOND_BLOCK)) {
                    no = +4;
                }
            }
            else {
                no = +1;
            }

            // X follows the same scheme as Z: east gives a negative value, west a positive one,
            // and a recognised west block replaces the east value.
            if (!(te.getType().equals(Material.SPONGE) || (te.getType().equals(Material.WOOL) && te.getData() == 4))) {
                if (te.getType().equals(Material.IRON_BLOCK)) {
                    we = -2;
                }
                else if (te.getType().equals(Material.GOLD_BLOCK)) {
                    we = -3;
                }
                else if (te.getType().equals(Material.DIAMOND_BLOCK)) {
                    we = -4;
                }
                else {
                    we += event.getPlayer().getVelocity().getBlockX();
                }
            }
            else {
                we = -1;
            }
            if (!(tw.getType().equals(Material.SPONGE) || (tw.getType().equals(Material.WOOL) && tw.getData() == 4))) {
                if (tw.getType().equals(Material.IRON_BLOCK)) {
                    we = +2;
                }
                else if (tw.getType().equals(Material.GOLD_BLOCK)) {
                    we = +3;
                }
                else if (tw.getType().equals(Material.DIAMOND_BLOCK)) {
                    we = +4;
                }
            }
            else {
                we = +1;
            }

            final Player p = event.getPlayer();
            // Each call reads back the velocity just set and changes one component, so all three
            // axes end up combined.
            p.setVelocity(p.getVelocity().setY(0.5 + up));
            p.setVelocity(p.getVelocity().setX(we));
            p.setVelocity(p.getVelocity().setZ(no));
            // This runs on every move event while the player is on the sponge, so they can be
            // added several times before leaving it.
            launching.add(p);
            // Fall damage stays cancelled for 100 ticks after the launch
            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                    launching.remove(p);
                }
            }, 100);

        }

    }
}
