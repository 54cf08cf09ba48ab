/*
 * Client entry point that registers the tick handler and then the keybindings at startup.
 */
package org.selrira.redstoneplacementplus.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import org.selrira.redstoneplacementplus.client.keybind.ModKeybindings
import org.selrira.redstoneplacementplus.client.system.ClientTick

@Environment(EnvType.CLIENT)
class RedstonePlacementClient : ClientModInitializer{
    override fun onInitializeClient() {
        // ModKeybindings.register also adds its own end-of-tick listener for the reverse key.
        ClientTick.register()
        ModKeybindings.register()
    }
}
