/*
 * Cancels damage between two players of the same guild while that guild has friendly fire off;
 * players in different guilds, or in no guild, are left alone.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;

public class EntityDamageByEntity implements Listener{

    @EventHandler
    public void onEvent(EntityDamageByEntityEvent e){
        Entity entity = e.getEntity();
        Entity damager = e.getDamager();
        // Replacing a projectile with the player who shot it makes arrows and similar hits follow
        // the same rule as melee; projectiles shot by non-players stay as they are and fail the
        // player check below.
        if(damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Player){
            damager = (Player) ((Projectile) damager).getShooter();
        }
        if(entity instanceof Player && damager instanceof Player){
            Player pEntity = (Player) entity;
            Player pDamager = (Player) damager;
            Guild gEntity = GuildManager.getPlayerGuild(pEntity.getName());
            Guild gDamager = GuildManager.getPlayerGuild(pDamager.getName());
            if(gEntity == gDamager && gEntity != null && gDamager != null && !gEntity.getFriendFire()){
                e.setCancelled(true);
            }
        }
    }
}
