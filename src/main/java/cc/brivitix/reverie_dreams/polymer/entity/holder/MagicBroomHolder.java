/*
 * Poses an item display element on a living entity each tick, after the base holder tick. The
 * element is scaled to zero once the entity is dying. Otherwise it is set half a block lower and
 * rotated about Y by the negated head yaw.
 */
package cc.brivitix.reverie_dreams.polymer.entity.holder;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class MagicBroomHolder extends ElementHolder {
    @Setter
    @Getter
    private ItemDisplayElement element;
    @Setter
    @Getter
    private LivingEntity entity;

    public MagicBroomHolder(LivingEntity entity) {
        this.entity = entity;
    }

    @Override
    protected void onTick() {
        super.onTick();

        // Ticks skip posing while no element is set; the entity must be non-null once one is.
        if (this.element != null) {
            // Hide the model once the entity is dying
            if (entity.isDeadOrDying()) {
                element.setScale(new Vector3f(0.0F));
                return;
            }
            // For example, a head yaw of 180 degrees gives rotateY(-π), a half turn.
            Matrix4f transform = new Matrix4f()
                    .translate(0, -0.5F, 0)
                    .rotateY((float) Math.toRadians(-entity.getYHeadRot()))
                    .scale(1.0F);
            element.setTransformation(transform);
            // Interpolation begins only if the transformation was marked changed.
            element.startInterpolationIfDirty();
        }
    }
}
