// Stand-in for Minecraft's Entity: rotation, previous-tick rotation and movement flags.
package net.minecraft;

public class class_1297 {
    private float yaw, pitch;
    public float field_5982, field_6004;
    public boolean field_5976;
    /**
     * Always true here, unlike Minecraft, where it tracks ground contact.
     */
    private final boolean onGround = true;

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public boolean method_24828() {
        return onGround;
    }
}
