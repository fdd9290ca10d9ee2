// Stand-in for Polymer's ElementHolder, which no registry serves here: only what the holders call.
package eu.pb4.polymer.virtualentity.api;

public class ElementHolder {
    // The host calls this once a server tick.
    public void tick() {
        this.onTick();
    }

    protected void onTick() {
    }
}
