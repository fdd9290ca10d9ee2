/*
 * Keeps an item display element posed on a living entity: on each tick, after the base holder
 * tick, the element shrinks to zero scale once the entity is dying, and otherwise is lowered half
 * a block and turned to follow the entity's head yaw.
 */
package cc.brivitix.reverie_dreams.polymer.entity.holder;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class FlanWingHolder extends ElementHolder {
    @Setter
    @Getter
    private ItemDisplayElement element;
    @Setter
    @Getter
    private LivingEntity entity;

    public FlanWingHolder(LivingEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void onTick() {
        super.onTick();

        // Ticks leave the element alone until one is assigned; the entity must be non-null from
        // then on.
        if (this.element != null) {
            // Hide the model once the entity is dying
            if (entity.isDeadOrDying()) {
                element.setScale(new Vector3f(0.0F));
                return;
            }
            // Head yaw in degrees is negated and converted, so a yaw of 90 becomes a turn of -π/2
            // about Y.
            Matrix4f transform = new Matrix4f()
                    .translate(0, -0.5F, 0)
                    .rotateY((float) Math.toRadians(-entity.getYHeadRot()))
                    .scale(1.0F);
            element.setTransformation(transform);
            // Interpolation starts only when the transformation changed.
            element.startInterpolationIfDirty();
        }
    }
}
