/*
 * Decides, for a held class_1792 and a clicked class_2350, whether the facing of a placement is
 * overridden, using three nested item sets. shouldOverrideFacing requires the activate key to be
 * held and the item to be in overridableItems. It rejects verticalIgnore items when the clicked
 * side is vertical. The other two queries feed the reversal xor in FacingService.
 */
package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_2350
import org.selrira.redstoneplacementplus.client.keybind.ModKeybindings

@Environment(EnvType.CLIENT)
object FacingOverrideService {
    /**
     * Holds every item whose facing can be overridden; the other two sets draw only from these.
     */
    private val overridableItems: Set<class_1792> = setOf(
        class_1802.field_8249,
        class_1802.field_8105,
        class_1802.field_8537,
        class_1802.field_8878,
        class_1802.field_8357,
        class_1802.field_46791,
        class_1802.field_43194,
        class_1802.field_8857,
        class_1802.field_8619,
        class_1802.field_8129,
        class_1802.field_8848,
        class_1802.field_8211,
        class_1802.field_8655
    )
    /**
     * reversed is a subset of this set, and this set is a subset of overridableItems; FacingService's xor
     * depends on that nesting.
     */
    private val verticalIgnore:Set<class_1792> = setOf(
        class_1802.field_8619,
        class_1802.field_8857,
        class_1802.field_8129,
        class_1802.field_8848,
        class_1802.field_8211,
        class_1802.field_8655
    )
    private val reversed: Set<class_1792> = setOf(
        class_1802.field_8129,
        class_1802.field_8848,
        class_1802.field_8211,
        class_1802.field_8655
    )

    fun isVerticalIgnore(item: class_1792): Boolean {
        return item in verticalIgnore
    }

    fun shouldReverseDirection(item: class_1792): Boolean {
        return item in reversed
    }

    /**
     * The checks run in order, and the first one that fails returns false. For example, a
     * verticalIgnore item clicked on a field_11036 face is rejected even while the key is held.
     */
    fun shouldOverrideFacing(item: class_1792, clickedDirection: class_2350): Boolean{
        if (!ModKeybindings.isActivatePressed) return false
        if (item !in overridableItems) return false
        if (isVerticalIgnore(item) && clickedDirection.isVertical) return false
        return true
    }
}
