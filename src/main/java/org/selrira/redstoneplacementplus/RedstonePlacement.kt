/*
 * Declares the mod's common entry point, whose initializer does nothing.
 */
package org.selrira.redstoneplacementplus

import net.fabricmc.api.ModInitializer

class RedstonePlacement : ModInitializer {
    override fun onInitialize() {
    }
}
