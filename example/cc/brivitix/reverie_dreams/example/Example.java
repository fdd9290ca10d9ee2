// Does the host's part, which no registry serves (a Minecraft server running Polymer), and no more:
// it puts each holder on an entity, ticks it at each head yaw given, then once the entity is dying.
package cc.brivitix.reverie_dreams.example;

import cc.brivitix.reverie_dreams.polymer.entity.holder.FlanWingHolder;
import cc.brivitix.reverie_dreams.polymer.entity.holder.MagicBroomHolder;
import cc.brivitix.reverie_dreams.polymer.entity.holder.WheelChairHolder;
import cc.brivitix.reverie_dreams.polymer.entity.holder.WingHolder;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

import java.text.DecimalFormat;

/**
 * Exercises the four holders in turn, each on its own entity and element, so one holder's yaw and
 * dying state never carry into the next.
 */
public class Example {
    /**
     * Prints at most three decimals, so float noise such as 89.99999 shows as 90 and a whole
     * number shows with no point.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("0.###");

    public static void main(String[] args) {
        WingHolder wing = new WingHolder(new LivingEntity());
        wing.setElement(new ItemDisplayElement());
        run(wing, wing.getEntity(), wing.getElement(), args);

        FlanWingHolder flanWing = new FlanWingHolder(new LivingEntity());
        flanWing.setElement(new ItemDisplayElement());
        run(flanWing, flanWing.getEntity(), flanWing.getElement(), args);

        MagicBroomHolder magicBroom = new MagicBroomHolder(new LivingEntity());
        magicBroom.setElement(new ItemDisplayElement());
        run(magicBroom, magicBroom.getEntity(), magicBroom.getElement(), args);

        WheelChairHolder wheelChair = new WheelChairHolder(new LivingEntity());
        wheelChair.setElement(new ItemDisplayElement());
        run(wheelChair, wheelChair.getEntity(), wheelChair.getElement(), args);
    }

    /**
     * Takes the yaws as command-line strings; with no arguments only the dying line is printed,
     * and a value Float.parseFloat cannot read throws NumberFormatException and ends the program.
     */
    private static void run(ElementHolder holder, LivingEntity entity, ItemDisplayElement element, String[] yaws) {
        String name = holder.getClass().getSimpleName();
        for (String yaw : yaws) {
            entity.setYHeadRot(Float.parseFloat(yaw));
            holder.tick();
            // Reads the element's rotation back as YXZ Euler angles in radians and keeps the Y
            // angle in degrees; the tests expect -90 here for the wing at yaw 90.
            double turn = Math.toDegrees(element.getRotation().getEulerAnglesYXZ(new Vector3f()).y);
            System.out.println(name + " yaw " + yaw + ": translation " + element.getTranslation().toString(FORMAT)
                    + ", turn about Y " + FORMAT.format(turn) + ", scale " + element.getScale().toString(FORMAT));
        }
        // Zero health makes isDeadOrDying true; it comes after the loop so every yaw line is
        // printed for a living entity.
        entity.setHealth(0.0F);
        holder.tick();
        System.out.println(name + " dying: scale " + element.getScale().toString(FORMAT));
    }
}
