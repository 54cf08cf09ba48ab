/*
 * Wraps one named key binding. register creates the binding and registers it under the mod's
 * category, and the query methods read its state. registerPress runs an action at the end of each
 * client tick in which the key was pressed.
 */
package org.selrira.redstoneplacementplus.client.keybind

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675

@Environment(EnvType.CLIENT)
class Keybind(val name: String, val button: Int){

    lateinit var bind: class_304
        private set

    fun register(){
        bind = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.redstoneplacementplus.$name",
                class_3675.class_307.field_1668,
                button,
                ModKeybindings.CATEGORY
            )
        )
    }

    fun isKeyDown(): Boolean{
        // The isInitialized check makes both queries return false, instead of throwing, when
        // register has not run.
        return ::bind.isInitialized && bind.method_1434()
    }

    fun isPressed(): Boolean{
        return ::bind.isInitialized && bind.method_1436()
    }

    /**
     * Each call adds another tick listener. The action runs only on ticks where isPressed reports
     * true.
     */
    fun registerPress(action: (mc: class_310) -> Unit) {
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client: class_310 ->
            if (!isPressed()) return@EndTick
            action(client)
        })
    }

}
