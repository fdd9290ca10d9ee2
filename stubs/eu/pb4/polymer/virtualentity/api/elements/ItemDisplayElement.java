// Stand-in for Polymer's ItemDisplayElement, which no registry serves here: it keeps the pose a client
// would be sent, with no packets or networking.
package eu.pb4.polymer.virtualentity.api.elements;

import lombok.Getter;

import org.joml.Matrix4fc;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemDisplayElement {
    @Getter
    private Vector3f translation = new Vector3f();
    @Getter
    private Quaternionf rotation = new Quaternionf();
    @Getter
    private Vector3f scale = new Vector3f(1.0F);
    private boolean dirty;
    // How many interpolations a client would have been told to start
    private int interpolations;

    public void setScale(Vector3f scale) {
        this.dirty |= !scale.equals(this.scale);
        this.scale = new Vector3f(scale);
    }

    public void setTransformation(Matrix4fc transformation) {
        Vector3f translation = transformation.getTranslation(new Vector3f());
        Quaternionf rotation = transformation.getNormalizedRotation(new Quaternionf());
        this.dirty |= !translation.equals(this.translation) || !rotation.equals(this.rotation);
        this.translation = translation;
        this.rotation = rotation;
        this.setScale(transformation.getScale(new Vector3f()));
    }

    public void startInterpolationIfDirty() {
        if (this.dirty) {
            this.dirty = false;
            this.interpolations++;
        }
    }
}
