// Stand-in for Minecraft's player movement packet and its rotation-only form.
package net.minecraft;

public abstract class class_2828 implements class_2596<Object> {
    public static class class_2831 extends class_2828 {
        private final float yaw, pitch;

        /**
         * Drops both flags, which Minecraft's packet keeps.
         */
        public class_2831(float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            this.yaw = yaw;
            this.pitch = pitch;
        }

        @Override
        public String toString() {
            return "rotation: yaw " + yaw + " pitch " + pitch;
        }
    }
}
