/*
 * Poses an item display element on a living entity each tick, after the base holder tick. Once the
 * entity is dying, the element is scaled to zero. Otherwise it is raised 0.3 blocks, given a half
 * turn, and then turned by the negated head yaw.
 */
package cc.brivitix.reverie_dreams.polymer.entity.holder;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class WheelChairHolder extends ElementHolder {
    @Setter
    @Getter
    private ItemDisplayElement element;
    @Setter
    @Getter
    private LivingEntity entity;

    public WheelChairHolder(LivingEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void onTick() {
        super.onTick();

        // Until an element is assigned, ticks do nothing here; the entity must be non-null after
        // that.
        if (this.element != null) {
            // Hide the model once the entity is dying
            if (entity.isDeadOrDying()) {
                element.setScale(new Vector3f(0.0F));
                return;
            }
            // The model is turned around before following the head rotation
            Matrix4f transform = new Matrix4f()
                    .translate(0, 0.3F, 0)
                    .rotateY((float) Math.PI)
                    .rotateY((float) Math.toRadians(-entity.getYHeadRot()))
                    .scale(1F);
            element.setTransformation(transform);
            // Interpolation starts only when the transformation changed.
            element.startInterpolationIfDirty();
        }
    }
}
