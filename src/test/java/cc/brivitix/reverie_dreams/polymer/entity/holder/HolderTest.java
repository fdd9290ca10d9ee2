/*
 * Checks the four holders by building each on a fresh entity and element, setting head yaw or
 * health, calling tick and reading back the element's translation, rotation and scale. One helper
 * pins the pose at a head yaw of 90. The last test kills the entity after a first tick, expects
 * zero scale, and ticks a holder with a null element.
 */
package cc.brivitix.reverie_dreams.polymer.entity.holder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import java.util.List;

class HolderTest {
    // Puts a holder on the entity and hands the element in, as the host does
    private interface Factory {
        ElementHolder apply(LivingEntity entity, ItemDisplayElement element);
    }

    /**
     * Each factory returns the holder typed as ElementHolder, so the tests drive it only through
     * tick.
     */
    private static ElementHolder wing(LivingEntity entity, ItemDisplayElement element) {
        WingHolder holder = new WingHolder(entity);
        holder.setElement(element);
        return holder;
    }

    private static ElementHolder flanWing(LivingEntity entity, ItemDisplayElement element) {
        FlanWingHolder holder = new FlanWingHolder(entity);
        holder.setElement(element);
        return holder;
    }

    private static ElementHolder magicBroom(LivingEntity entity, ItemDisplayElement element) {
        MagicBroomHolder holder = new MagicBroomHolder(entity);
        holder.setElement(element);
        return holder;
    }

    private static ElementHolder wheelChair(LivingEntity entity, ItemDisplayElement element) {
        WheelChairHolder holder = new WheelChairHolder(entity);
        holder.setElement(element);
        return holder;
    }

    // At a head yaw of 90, one tick gives the holder's Y offset, its turn about Y and scale 1.
    private static void assertFollowsYaw(Factory holder, float offset, double turn) {
        LivingEntity entity = new LivingEntity();
        ItemDisplayElement element = new ItemDisplayElement();
        // Yaw is set before the holder is built, so the single tick already sees 90.
        entity.setYHeadRot(90.0F);
        holder.apply(entity, element).tick();
        // Comparing the distance to zero within 1e-6 checks that x and z are 0 and y is the
        // offset, without exact float equality.
        assertEquals(0.0F, new Vector3f(0.0F, offset, 0.0F).distance(element.getTranslation()), 1e-6F);
        assertEquals(turn, Math.toDegrees(element.getRotation().getEulerAnglesYXZ(new Vector3f()).y), 1e-3);
        assertEquals(0.0F, new Vector3f(1.0F).distance(element.getScale()), 1e-6F);
    }

    @Test
    void wingFollowsHeadYaw() {
        assertFollowsYaw(HolderTest::wing, -0.5F, -90.0);
    }

    @Test
    void flanWingFollowsHeadYaw() {
        assertFollowsYaw(HolderTest::flanWing, -0.5F, -90.0);
    }

    @Test
    void magicBroomFollowsHeadYaw() {
        assertFollowsYaw(HolderTest::magicBroom, -0.5F, -90.0);
    }

    @Test
    void wheelChairIsTurnedAroundAndFollowsHeadYaw() {
        // The wheel chair sits 0.3 up and turns +90 where the others turn -90, so at yaw 90 it
        // faces 180 degrees away from them.
        assertFollowsYaw(HolderTest::wheelChair, 0.3F, 90.0);
    }

    @Test
    void dyingEntityHidesModelAndNoElementTicks() {
        for (Factory holder : List.<Factory>of(HolderTest::wing, HolderTest::flanWing, HolderTest::magicBroom, HolderTest::wheelChair)) {
            LivingEntity entity = new LivingEntity();
            ItemDisplayElement element = new ItemDisplayElement();
            ElementHolder shown = holder.apply(entity, element);
            shown.tick();
            // Killing the entity only after a first tick means the second tick must change a model
            // already posed on a living entity.
            entity.setHealth(0.0F);
            shown.tick();
            assertEquals(new Vector3f(0.0F), element.getScale());
            // A fresh holder with a null element on the dead entity must tick without throwing;
            // nothing else is asserted for it.
            holder.apply(entity, null).tick();
        }
    }
}
