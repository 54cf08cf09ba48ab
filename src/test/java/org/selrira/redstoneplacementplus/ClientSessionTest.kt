/*
 * Plays sessions through Launch.run and compares every printed line: controls, action-bar
 * messages, the player's rotation during and after a placement, and each packet in send order.
 * With the key held and a listed item, a rotation facing the chosen side goes out and the
 * placement waits. The third tick then sends the placement and after it the real rotation.
 */
package org.selrira.redstoneplacementplus

import net.fabricmc.loader.Launch
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The mod as a user reaches it: the stand-in loader and client run typed commands in a fresh class loader. */
class ClientSessionTest {
    /**
     * Each call gets its own class loader, so mod state does not carry over between tests; blank
     * lines are dropped.
     */
    private fun play(vararg commands: String): List<String> {
        val output = ByteArrayOutputStream()
        Launch.run(commands.joinToString("\n").byteInputStream(), PrintStream(output))
        return output.toString().lines().filter { it.isNotEmpty() }
    }

    private fun rotation(yaw: Float, pitch: Float) = "sent rotation: yaw $yaw pitch $pitch"
    private fun player(yaw: Float, pitch: Float) = "player at yaw $yaw pitch $pitch head $yaw"
    private val placement = "sent placement: face north hand field_5808"

    // Looking west and down, the key held, a piston right-clicked on a north face.
    private val placing = arrayOf("look 90 30", "tick", "key activate_placement down", "use field_8249 north")

    @Test
    fun `the mod loads and shows its controls`() {
        assertEquals(
            listOf(
                "control: Activate placement = key 340 in Redstone Placement",
                "control: Reverse placement = unbound in Redstone Placement"
            ),
            play()
        )
    }

    @Test
    fun `each press of the reverse key flips it and tells the player`() {
        // drop(2) skips the two control lines; each tick lets the end-of-tick listener take one
        // press.
        assertEquals(
            listOf("action bar: Reverse placement: On", "action bar: Reverse placement: Off"),
            play("key reverse_placement press", "tick", "key reverse_placement press", "tick").drop(2)
        )
    }

    @Test
    fun `a listed item with the key held turns the player for that placement only`() {
        assertEquals(
            listOf("placing: " + player(180f, 0f), "after: " + player(90f, 30f)),
            play(*placing).filter { it.startsWith("placing") || it.startsWith("after") }
        )
        // Without the key the placement goes out at once with the player unturned; drop(3) skips
        // the controls and the first tick's rotation.
        assertEquals(
            listOf("placing: " + player(90f, 30f), placement, "after: " + player(90f, 30f)),
            play(*placing.copyOfRange(0, 2), placing[3]).drop(3)
        )
    }

    @Test
    fun `the spoofed rotation goes out first and the placement is held`() {
        // The two extra ticks print nothing because the player's own 90/30 was already sent by the
        // first tick.
        assertEquals(
            listOf(rotation(90f, 30f), "placing: " + player(180f, 0f), rotation(180f, 0f), "after: " + player(90f, 30f)),
            play(*placing, "tick 2").drop(2)
        )
    }

    @Test
    fun `the third tick sends the placement then the real rotation`() {
        assertEquals(listOf(placement, rotation(90f, 30f)), play(*placing, "tick 3").drop(6))
    }

    @Test
    fun `while a placement is held movement is dropped and another placement goes out at once`() {
        // drop(6) skips the controls and the spoof's four lines; the look to 0/0 sends nothing
        // until the placement has gone.
        assertEquals(listOf(placement, rotation(0f, 0f)), play(*placing, "look 0 0", "tick 3").drop(6))
        assertEquals(
            listOf("placing: " + player(90f, 30f), "sent placement: face east hand field_5808", "after: " + player(90f, 30f)),
            play(*placing, "use field_8249 east").drop(6)
        )
    }
}
