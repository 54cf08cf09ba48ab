/*
 * Computes the class_2350 a placement should face from the hit result and the held item. It picks
 * a base direction, then flips it with method_10153 when the three reversal flags combine to true.
 */
package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1792
import net.minecraft.class_2350
import net.minecraft.class_310
import net.minecraft.class_3965
import org.selrira.redstoneplacementplus.client.keybind.ModKeybindings

@Environment(EnvType.CLIENT)
object FacingService {
    fun desiredFacing(hitResult: class_3965, item: class_1792): class_2350 {
        val clickedDirection = hitResult.method_17780()
        val ignoreVertical = FacingOverrideService.isVerticalIgnore(item)
        // For verticalIgnore items clicked on a vertical face, the base comes from the player's
        // ordered directions. With no player, it falls back to the clicked side.
        val baseDirection = if (ignoreVertical && clickedDirection.isVertical) {
            val player = class_310.method_1551().field_1724
            if (player != null) {
                // use the nearest horizontal direction the player is looking towards
                val nearestDirections = class_2350.method_10159(player)
                val nearest = nearestDirections[0]
                // If the first entry is vertical, the second entry is used instead.
                if (nearest.isVertical) nearestDirections[1] else nearest
            } else {
                clickedDirection
            }
        } else {
            clickedDirection
        }
        // For an item in reversed, which is therefore also in verticalIgnore, with the toggle off:
        // true xor true xor false = false, so there is no flip. Turning the toggle on makes it
        // flip.
        val shouldReverse = FacingOverrideService.shouldReverseDirection(item).xor(ignoreVertical).xor(ModKeybindings.reverse)
        return if (shouldReverse) baseDirection.method_10153() else baseDirection
    }
}
