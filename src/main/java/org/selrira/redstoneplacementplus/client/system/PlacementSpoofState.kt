/*
 * Flags shared by FacingMixin, ConnectionMixin and ClientTick. arm records the target yaw and
 * pitch and sets both flags, and clear resets the flags but leaves yaw and pitch as they were.
 */
package org.selrira.redstoneplacementplus.client.system

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object PlacementSpoofState {
    var pending: Boolean = false
        private set

    var holdingRotation: Boolean = false
        private set

    var bypass: Boolean = false

    var yaw: Float = 0f
        private set

    var pitch: Float = 0f
        private set

    fun arm(yaw: Float, pitch: Float) {
        this.yaw = yaw
        this.pitch = pitch
        pending = true
        holdingRotation = true
    }

    fun markPlacementQueued() {
        pending = true
        holdingRotation = true
    }

    fun clear() {
        pending = false
        holdingRotation = false
    }
}
