package org.bukkit.entity;

import java.util.UUID;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface Player extends HumanEntity {
    UUID getUniqueId();

    void kickPlayer(String message);

    void setBanned(boolean banned);

    void setHealth(double health);

    double getMaxHealth();

    void setFoodLevel(int value);
}
