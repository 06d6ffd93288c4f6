// Stand-in for the Bukkit API's Projectile: an arrow or the like, where its shooter stood.
package org.bukkit.entity;

public class Projectile extends Entity {
    private final Player shooter;

    public Projectile(Player shooter) {
        super(shooter.getLocation());
        this.shooter = shooter;
    }

    public Player getShooter() {
        return shooter;
    }
}
