/*
 * Around each call of class_636.method_2896, turns the player toward the direction FacingService
 * picks for the hit and held item, but only when FacingOverrideService asks for an override. The
 * HEAD hook saves the real rotation fields, arms PlacementSpoofState with the target yaw and
 * pitch, and applies them to the player. The RETURN hook writes the saved values back. It clears
 * the spoof state only if ConnectionMixin queued nothing, because a queued placement keeps that
 * state until ClientTick sends it.
 */
package org.selrira.redstoneplacementplus.client.mixin

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1792
import net.minecraft.class_3965
import net.minecraft.class_636
import net.minecraft.class_746

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Unique
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable
import org.selrira.redstoneplacementplus.client.FacingOverrideService
import org.selrira.redstoneplacementplus.client.FacingService
import org.selrira.redstoneplacementplus.client.FacingUtil
import org.selrira.redstoneplacementplus.client.system.DelayedPlacement
import org.selrira.redstoneplacementplus.client.system.PlacementSpoofState

@Environment(EnvType.CLIENT)
@Mixin(class_636::class)
abstract class FacingMixin {
    @Unique
    private var rotationOverridden = false

    @Unique
    private var oldYaw = 0f

    @Unique
    private var oldPitch = 0f

    /**
     * Saved field_5982, field_6004, field_6241 and field_6259 values, written back unchanged by
     * afterPlacement.
     */
    @Unique
    private var oldYawO = 0f

    @Unique
    private var oldPitchO = 0f

    @Unique
    private var oldHeadYaw = 0f

    @Unique
    private var oldHeadYawO = 0f

    @Inject(method = ["method_2896"], at = [At("HEAD")])
    private fun beforePlacement(
        player: class_746,
        hand: class_1268,
        hitResult: class_3965,
        cir: CallbackInfoReturnable<class_1269>
    ) {
        if (rotationOverridden) return
        // While a placement waits in DelayedPlacement, no new override is set up, so the held
        // spoof state is not re-armed with a different rotation.
        if (DelayedPlacement.isQueued) return

        val item: class_1792 = player.method_5998(hand).method_7909()

        val desiredFacing = FacingService.desiredFacing(hitResult, item)
        val shouldOverride = FacingOverrideService.shouldOverrideFacing(item, desiredFacing)
        if (!shouldOverride) return

        val (yaw, pitch) = FacingUtil.directionToYawPitch(desiredFacing)

        // Remember the real rotation so it can be restored after placement
        oldYaw = player.method_36454()
        oldPitch = player.method_36455()
        oldYawO = player.field_5982
        oldPitchO = player.field_6004
        oldHeadYaw = player.field_6241
        oldHeadYawO = player.field_6259

        rotationOverridden = true

        PlacementSpoofState.arm(yaw, pitch)

        player.method_36456(yaw)
        player.method_36457(pitch)
        player.field_6241 = yaw
    }

    @Inject(method = ["method_2896"], at = [At("RETURN")])
    private fun afterPlacement(
        player: class_746,
        hand: class_1268,
        hitResult: class_3965,
        cir: CallbackInfoReturnable<class_1269>
    ) {
        if (!rotationOverridden) return

        player.method_36456(oldYaw)
        player.method_36457(oldPitch)
        player.field_5982 = oldYawO
        player.field_6004 = oldPitchO
        player.field_6241 = oldHeadYaw
        player.field_6259 = oldHeadYawO

        rotationOverridden = false

        if (!DelayedPlacement.isQueued) {
            PlacementSpoofState.clear()
        }
    }
}
