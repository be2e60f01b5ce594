/*
 * Round-trips mods through MelmodDecoder.export. A template from the app's assets is parsed,
 * edited through the decoder's setters and written into a temporary folder. It is then parsed
 * again from disk and compared field by field. The version 1 case covers a single-part item, and
 * the version 2 case a human with per-part flags, colours and textures. The last test covers
 * inputs that fail at parse or at texture decode. File naming is pinned too: exporting without
 * override next to an existing file adds a numeric suffix.
 */
package com.dalsario.allmelo.model.playground.decoder

import android.graphics.Bitmap
import android.graphics.Color
import com.dalsario.allmelo.model.playground.melmod.GrabPosition
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.model.playground.melmod.colliders.XYPosition
import com.dalsario.allmelo.model.playground.melmod.colliders.XYSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MelmodExportTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The path is relative, so these tests need the module directory as working directory.
     */
    private fun template(path: String) = File("src/main/assets/mods/$path").readText()

    /**
     * Names the decoder after the file's base name, so a reloaded BOX.melmod is named BOX.
     */
    private fun reload(path: String) = File(path).let {
        MelmodDecoder(it.nameWithoutExtension, Gson().fromJson(it.readText(), Melmod::class.java))
    }

    /**
     * A 4 by 4 bitmap of one colour. The checks below show that export does not keep this size.
     */
    private fun solid(color: Int) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun versionOneItemSavedAndReloaded() {
        val decoder = MelmodDecoder("BOX", Gson().fromJson(template("miscs/Box.melmod"), Melmod::class.java))
        val polygon = ColliderData(1, 3, 2, XYPosition(0.5, 0.25), XYSize(1.0, 2.0),
            arrayListOf(PointData(0, -0.5, 0.5), PointData(1, 0.75, -0.125), PointData(2, 0.0, -1.0)))
        decoder.setFirstTexture(0, solid(Color.RED))
        decoder.setPixelPerUnits(0, 20.0)
        decoder.setGrabPosition(0, GrabPosition(0.5, -0.25, 0.0))
        decoder.setCanBurn(0, false)
        decoder.setCanGlow(0, true)
        // Two colliders go in: one with index 0 and the polygon. encodeColliders turns them into
        // the form setCollidersJson takes.
        decoder.setCollidersJson(0, MelmodDecoder.encodeColliders(listOf(ColliderData(0, 0, 6, XYPosition(), XYSize(1.0, 1.0)), polygon)))

        // With override false and an empty folder, the file is named after the decoder:
        // BOX.melmod.
        val path = decoder.export(false, tmp.root)
        assertEquals(File(tmp.root, "BOX.melmod").absolutePath, path)
        val reloaded = reload(path)

        assertEquals(1, reloaded.version)
        assertEquals("Misc", reloaded.type)
        val texture = reloaded.textures.single()
        // The 4-pixel texture comes back 16 pixels wide and still red in its middle.
        assertEquals(16, texture.width)
        assertEquals(Color.RED, texture.getPixel(8, 8))
        assertEquals(20.0, reloaded.getPixelsByUnits(), 0.0)
        assertEquals(GrabPosition(0.5, -0.25, 0.0), reloaded.getGrabPosition())
        // canGrabbed was never set, so its true comes from the template or from what export writes
        // by default.
        assertTrue(reloaded.getCanGrabbed())
        assertFalse(reloaded.getCanBurn())
        assertTrue(reloaded.getCanGlow())
        val colliders = reloaded.getColliders()
        assertEquals(listOf(0, 3), colliders.map { it.colliderIndex })
        // Only the colour is taken from the reloaded collider and id is pinned to 1. Every other
        // field of the polygon, its three points included, must come back unchanged.
        assertEquals(polygon.copy(id = 1, color = colliders[1].color), colliders[1])
        // Saving again without override keeps the first file and takes the next free name.
        assertEquals(File(tmp.root, "BOX_1.melmod").absolutePath, decoder.export(false, tmp.root))
    }

    @Test
    fun versionTwoHumanSavedAndReloaded() {
        // Human.melmod is a version 2 template. Part 3 is edited, and part 2 is checked below to
        // keep canFloat false.
        val decoder = MelmodDecoder("HUMAN", Gson().fromJson(template("living/Human.melmod"), Melmod::class.java))
        val blood = Color.argb(255, 10, 20, 30)
        val eyeLid = Color.argb(200, 250, 128, 1)
        decoder.setBloodColor(blood)
        decoder.setEyeLidColor(eyeLid)
        decoder.setCanBlink(false)
        decoder.setCanFloat(3, true)
        decoder.setCanBurn(3, true)
        decoder.setPixelPerUnits(3, 35.5)
        decoder.setFirstTexture(3, solid(Color.BLUE))
        decoder.setSecondTexture(3, solid(Color.GREEN))

        // With override true the file is HUMAN.melmod, the name read back further down.
        val reloaded = reload(decoder.export(true, tmp.root))

        assertEquals(2, reloaded.version)
        assertTrue(reloaded.hasHuman)
        assertEquals(blood, reloaded.bloodColor)
        assertEquals(eyeLid, reloaded.eyeLidColor)
        assertFalse(reloaded.canBlink)
        assertTrue(reloaded.getCanFloat(3))
        assertTrue(reloaded.getCanBurn(3))
        assertFalse(reloaded.getCanFloat(2))
        assertEquals(35.5, reloaded.getPixelsByUnits(3), 0.0)
        val textures = reloaded.textures
        // The textures list has 14 entries, and the entry at index 3 is part 3's first texture.
        assertEquals(14, textures.size)
        assertEquals(Color.BLUE, textures[3].getPixel(1, 1))
        // The green texture was given at 4 by 4 but is read at (50, 50), so it is stored larger
        // than it was given.
        assertEquals(Color.GREEN, reloaded.getSecondTexture(3)!!.getPixel(50, 50))
        // Each save of a version 2 mod gets a new id from its name.
        val uniqueId = Gson().fromJson(File(tmp.root, "HUMAN.melmod").readText(), Melmod::class.java).uniqueId!!
        assertTrue(uniqueId.startsWith("Human"))
        // The id keeps the Human prefix but must differ from Human0.
        assertNotEquals("Human0", uniqueId)
    }

    @Test
    fun unreadableModsFail() {
        // Truncated JSON fails in Gson itself, before any decoder exists.
        assertThrows(JsonSyntaxException::class.java) { Gson().fromJson("{\"parts\":[", Melmod::class.java) }
        val noTexture = Gson().fromJson("{\"convertVersion\":2,\"parts\":[{\"pixelsPerUnit\":10.0}]}", Melmod::class.java)
        // A version 2 part with no texture parses. Building the decoder and reading its textures
        // then throws NullPointerException.
        assertThrows(NullPointerException::class.java) { MelmodDecoder("A", noTexture).textures }
        val unknown = Gson().fromJson("{\"convertVersion\":3}", Melmod::class.java)
        // An unknown convertVersion of 3 makes building the decoder or reading its textures throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { MelmodDecoder("A", unknown).textures }
        // A number 1 is version 1 too, not only the text "1.0".
        assertEquals(1, Gson().fromJson("{\"convertVersion\":1}", Melmod::class.java).version)
    }
}
