/*
 * Declares the mod's key category and three keybindings, and keeps the reverse toggle that
 * FacingService reads. register sets up only the activate and reverse keys, and each reverse press
 * shows the player a status message.
 */
package org.selrira.redstoneplacementplus.client.keybind

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_304
import net.minecraft.class_3675
import net.minecraft.class_5250
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
object ModKeybindings {
    val CATEGORY: class_304.class_11900 = class_304.class_11900.method_74698(class_2960.method_60655("redstoneplacementplus", "key_category"))
    val activatePlacement = Keybind("activate_placement", GLFW.GLFW_KEY_LEFT_SHIFT)
    val switchPlacement = Keybind("switch_placement", class_3675.field_16237.method_1444())
    val reversePlacement = Keybind("reverse_placement", class_3675.field_16237.method_1444())
    var reverse = false

    fun register(){
        activatePlacement.register()
        reversePlacement.register()
        // Each press flips reverse and sends the player a translated on or off status. With no
        // player, the message is skipped but the flip still happens.
        reversePlacement.registerPress { mc ->
            reverse = !reverse
            val stateKey = if (reverse) "message.redstoneplacementplus.state.on" else "message.redstoneplacementplus.state.off"
            val message: class_5250 = class_2561.method_43469("message.redstoneplacementplus.reverse_status", class_2561.method_43471(stateKey))
            mc.field_1724?.method_7353(message, true)
        }
    }

    /**
     * Reads the held state on every access; it stays false until register has run.
     */
    val isActivatePressed: Boolean
        get() = activatePlacement.isKeyDown()
}
