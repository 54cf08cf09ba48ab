// Stand-in for Minecraft's Direction: the six faces, their opposites, and their order along a look.
package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    final String id;
    private final int x, y, z;

    class_2350(String id, int x, int y, int z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The constants stand in opposite pairs. */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    /** All six, the one the entity looks along most strongly first. */
    public static class_2350[] method_10159(class_1297 entity) {
        double yaw = Math.toRadians(entity.method_36454()), pitch = Math.toRadians(entity.method_36455());
        double lookX = -Math.sin(yaw) * Math.cos(pitch), lookY = -Math.sin(pitch), lookZ = Math.cos(yaw) * Math.cos(pitch);
        return Arrays.stream(values())
                .sorted(Comparator.comparingDouble(d -> -(d.x * lookX + d.y * lookY + d.z * lookZ)))
                .toArray(class_2350[]::new);
    }

    @Override
    public String toString() {
        return id;
    }
}
