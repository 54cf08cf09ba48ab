/*
 * Registers an end-of-tick callback that counts down DelayedPlacement. When its entry comes due,
 * the callback sends the held packet followed by a class_2828.class_2831 with the player's current
 * rotation, then resets DelayedPlacement and PlacementSpoofState.
 */
package org.selrira.redstoneplacementplus.client.system

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_2828

@Environment(EnvType.CLIENT)
object ClientTick {

    fun register() {
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client ->
            val entry = DelayedPlacement.tick() ?: return@EndTick

            val player = client.field_1724
            val connection = player?.field_3944

            // Without a player or connection the entry cannot be sent, so it is dropped and the
            // spoof flags reset.
            if (player == null || connection == null) {
                DelayedPlacement.clear()
                PlacementSpoofState.clear()
                return@EndTick
            }

            // Send the delayed placement, then restore the player's real rotation on the server
            PlacementSpoofState.bypass = true
            try {
                connection.method_52787(entry.packet)

                val restoreRotation = class_2828.class_2831(
                    player.method_36454(),
                    player.method_36455(),
                    player.method_24828(),
                    player.field_5976
                )
                connection.method_52787(restoreRotation)
            } finally {
                PlacementSpoofState.bypass = false
                DelayedPlacement.clear()
                PlacementSpoofState.clear()
            }
        })
    }
}
