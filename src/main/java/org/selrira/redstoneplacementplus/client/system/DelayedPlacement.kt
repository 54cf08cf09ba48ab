/*
 * Holds at most one packet, with its listener and flush flag, for DELAY_TICKS calls of tick before
 * handing it back for sending.
 */
package org.selrira.redstoneplacementplus.client.system

import io.netty.channel.ChannelFutureListener

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2596

@Environment(EnvType.CLIENT)
object DelayedPlacement {
    const val DELAY_TICKS = 3

    @Environment(EnvType.CLIENT)
    data class Entry(
        val packet: class_2596<*>,
        val listener: ChannelFutureListener?,
        val flush: Boolean,
        var ticksLeft: Int = DELAY_TICKS
    )

    var entry: Entry? = null
        private set

    val isQueued: Boolean
        get() = entry != null

    fun enqueue(
        packet: class_2596<*>,
        listener: ChannelFutureListener?,
        flush: Boolean
    ): Boolean {
        if (entry != null) return false
        entry = Entry(packet, listener, flush)
        return true
    }

    fun tick(): Entry? {
        val current = entry ?: return null
        // With DELAY_TICKS at 3, the first two calls leave 2 and 1 and return null. The third
        // reaches 0, empties the slot and returns the entry.
        current.ticksLeft -= 1
        if (current.ticksLeft > 0) return null
        entry = null
        return current
    }

    fun clear() {
        entry = null
    }
}
