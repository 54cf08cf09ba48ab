@file:Environment(EnvType.CLIENT)
@file:JvmName("DirectionUtilsKt")

package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2350

/**
 * The extension delegates to DirectionUtils. JvmName fixes the Java-visible class name to
 * DirectionUtilsKt.
 */
val class_2350.isVertical: Boolean
    get() = DirectionUtils.isVerticalDirection(this)
