/*
 * Tests whether a class_2350 value is one of two fixed values, field_11036 or field_11033, through
 * a set lookup that the isVertical extension property reuses.
 */
@file:Environment(EnvType.CLIENT)

package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2350

@Environment(EnvType.CLIENT)
object DirectionUtils {
    private val verticalDirections: Set<class_2350> = setOf(class_2350.field_11036, class_2350.field_11033)

    fun isVerticalDirection(direction: class_2350): Boolean {
        return direction in verticalDirections
    }
}

/**
 * The extension delegates to DirectionUtils.
 */
val class_2350.isVertical: Boolean
    get() = DirectionUtils.isVerticalDirection(this)
