/*
 * Calls the mod's rule objects directly on one client built here, with the client entrypoint run
 * once before all tests. Keybinding, toggle, queue and spoof state live in those objects and last
 * for the whole class. Each test that changes a flag therefore restores it in finally, and the
 * queue test empties what it queued.
 */
package org.selrira.redstoneplacementplus.client

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.selrira.redstoneplacementplus.client.keybind.ModKeybindings
import org.selrira.redstoneplacementplus.client.system.DelayedPlacement
import org.selrira.redstoneplacementplus.client.system.PlacementSpoofState
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The placement rules, run untransformed in the test's own class loader. */
class RulesTest {
    companion object {
        private val output = ByteArrayOutputStream()
        /**
         * Its constructor makes it the instance method_1551 returns; output collects everything
         * printed through its player.
         */
        private val client = class_310(PrintStream(output))

        @BeforeAll
        @JvmStatic
        fun register() {
            assertFalse(ModKeybindings.isActivatePressed)
            RedstonePlacementClient().onInitializeClient()
        }
    }

    private fun clicked(face: class_2350) = class_3965(face)
    private fun placement(face: class_2350) = class_2885(class_1268.field_5808, clicked(face))
    /**
     * One client tick as the mod sees it: the listeners run, but the player's own tick and
     * rotation check do not.
     */
    private fun endTick() = ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }

    @Test
    fun `vertical-ignore items on a top face take the nearest horizontal direction`() {
        // At yaw 90 and pitch 60 the look is about (-0.5, -0.87, 0), so down ranks first and west,
        // at 0.5, is the strongest horizontal.
        client.field_1724!!.method_36456(90f)
        client.field_1724!!.method_36457(60f)
        // Looking down and west: the comparator flips by default, the rail does not.
        assertEquals(class_2350.field_11034, FacingService.desiredFacing(clicked(class_2350.field_11036), class_1802.field_8857))
        assertEquals(class_2350.field_11039, FacingService.desiredFacing(clicked(class_2350.field_11036), class_1802.field_8129))
    }

    @Test
    fun `the reverse toggle flips the facing`() {
        assertEquals(class_2350.field_11043, FacingService.desiredFacing(clicked(class_2350.field_11043), class_1802.field_8249))
        ModKeybindings.reverse = true
        try {
            assertEquals(class_2350.field_11035, FacingService.desiredFacing(clicked(class_2350.field_11043), class_1802.field_8249))
        } finally {
            // Reset in finally because the toggle is shared with every other test in this class.
            ModKeybindings.reverse = false
        }
    }

    @Test
    fun `only a listed item with the activate key held is overridden`() {
        val bind = ModKeybindings.activatePlacement.bind
        assertFalse(FacingOverrideService.shouldOverrideFacing(class_1802.field_8249, class_2350.field_11043))
        // The held bind makes the piston count; a fresh item still does not, and the release in
        // finally keeps later tests unheld.
        bind.method_23481(true)
        try {
            assertTrue(FacingOverrideService.shouldOverrideFacing(class_1802.field_8249, class_2350.field_11043))
            assertFalse(FacingOverrideService.shouldOverrideFacing(class_1792(), class_2350.field_11043))
        } finally {
            bind.method_23481(false)
        }
    }

    @Test
    fun `a placement comes back on the third tick and a second one is refused`() {
        val first = placement(class_2350.field_11043)
        // Only one placement waits at a time: the second is refused, and the first comes back as
        // the same object on the third tick.
        assertTrue(DelayedPlacement.enqueue(first, null, true))
        assertFalse(DelayedPlacement.enqueue(placement(class_2350.field_11035), null, true))
        assertNull(DelayedPlacement.tick())
        assertNull(DelayedPlacement.tick())
        assertSame(first, DelayedPlacement.tick()?.packet)
        assertFalse(DelayedPlacement.isQueued)
    }

    @Test
    fun `without a player the due placement and the spoof state are dropped`() {
        val player = client.field_1724
        client.field_1724 = null
        try {
            DelayedPlacement.enqueue(placement(class_2350.field_11043), null, true)
            PlacementSpoofState.arm(180f, 0f)
            repeat(2) { endTick() }
            assertTrue(DelayedPlacement.isQueued && PlacementSpoofState.holdingRotation)
            endTick()
            assertFalse(DelayedPlacement.isQueued || PlacementSpoofState.pending || PlacementSpoofState.holdingRotation)
            // output is shared by every test here, so this also needs none of them to have printed
            // anything.
            assertEquals("", output.toString())
        } finally {
            client.field_1724 = player
        }
    }
}
