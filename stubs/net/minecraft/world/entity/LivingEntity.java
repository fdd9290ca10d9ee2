// Stand-in for Minecraft's LivingEntity: the game is a host that is not rebuilt here. It keeps only a
// head yaw and a health.
package net.minecraft.world.entity;

import lombok.Getter;
import lombok.Setter;

public class LivingEntity {
    @Getter
    @Setter
    private float yHeadRot;
    @Setter
    private float health = 20.0F;

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }
}
