/*
 * Wraps the connection's send so that, while a facing override is armed, a class_2885 packet first
 * goes out behind a class_2828.class_2831 carrying the spoofed yaw and pitch, and is then parked
 * in DelayedPlacement instead of being sent. While PlacementSpoofState holds the rotation,
 * class_2828 packets are dropped, so the server keeps the spoofed rotation until ClientTick
 * releases the queued packet. Sends made with bypass set go straight through.
 */
package org.selrira.redstoneplacementplus.client.mixin

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod
import com.llamalad7.mixinextras.injector.wrapoperation.Operation

import io.netty.channel.ChannelFutureListener

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2535
import net.minecraft.class_2596
import net.minecraft.class_2828
import net.minecraft.class_2885
import net.minecraft.class_310

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Unique
import org.selrira.redstoneplacementplus.client.system.DelayedPlacement
import org.selrira.redstoneplacementplus.client.system.PlacementSpoofState

@Environment(EnvType.CLIENT)
@Mixin(class_2535::class)
abstract class ConnectionMixin {
    @Unique
    private var insideWrapper: Boolean = false

    @WrapMethod(method = ["method_52906(Lnet/minecraft/class_2596;Lio/netty/channel/ChannelFutureListener;Z)V"])
    private fun wrapSend(
        packet: class_2596<*>,
        listener: ChannelFutureListener?,
        flush: Boolean,
        original: Operation<Unit>
    ) {
        if (PlacementSpoofState.bypass || insideWrapper) {
            original.call(packet, listener, flush)
            return
        }

        val player = class_310.method_1551().field_1724

        // Drop regular movement packets while the spoofed rotation is being held
        if (player != null && PlacementSpoofState.holdingRotation && packet is class_2828) {
            return
        }

        // Send the spoofed rotation first, then delay the placement packet itself
        if (player != null && packet is class_2885 && PlacementSpoofState.pending && !DelayedPlacement.isQueued) {
            val fakeRotation = class_2828.class_2831(
                PlacementSpoofState.yaw,
                PlacementSpoofState.pitch,
                player.method_24828(),
                player.field_5976
            )
            insideWrapper = true
            try {
                original.call(fakeRotation, null, true)
            } finally {
                insideWrapper = false
            }

            // enqueue fails only when an entry already exists, and then the packet is sent at once
            // rather than lost.
            if (!DelayedPlacement.enqueue(packet, listener, flush)) {
                original.call(packet, listener, flush)
            }
            return
        }

        original.call(packet, listener, flush)
    }
}
