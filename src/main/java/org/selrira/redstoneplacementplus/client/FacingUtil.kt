/*
 * Maps each class_2350 value, optionally first replaced by method_10153, to a fixed yaw and pitch
 * pair.
 */
package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2350

@Environment(EnvType.CLIENT)
object FacingUtil {
    fun directionToYawPitch(direction: class_2350, reversed: Boolean = false): Pair<Float, Float> {
        val dir = if (reversed) direction.method_10153() else direction
        // The when is exhaustive, so it needs no else branch. Pitches stop at plus or minus 89
        // rather than 90.
        return when (dir) {
            class_2350.field_11033 -> 0f to 89f
            class_2350.field_11036 -> 0f to -89f
            class_2350.field_11043 -> 180f to 0f
            class_2350.field_11035 -> 0f to 0f
            class_2350.field_11039 -> 90f to 0f
            class_2350.field_11034 -> -90f to 0f
        }
    }
}
