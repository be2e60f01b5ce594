/*
 * Builds MelmodDecoder from Melmod JSON parsed by Gson and checks the fields it reports. The first
 * test reads version, type and categories from a version 2 header. The second expects a version 1
 * mod with no texture to give an empty texture list rather than fail.
 */
package com.dalsario.allmelo.model.playground.decoder

import android.app.Application
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric for the texture decode's BitmapFactory.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelmodDecoderTest {

    @Test
    fun decodesModFileFields() {
        val json = """{"convertVersion":2,"type":"Misc","category":"Custom","customCategory":"Boxes",
            "pixelsPerUnit":35.0,"canBurn":true,"collidersJson":[]}"""
        val decoder = MelmodDecoder("box", Gson().fromJson(json, Melmod::class.java))
        assertEquals(2, decoder.version)
        assertEquals("Misc", decoder.type)
        assertEquals("Custom", decoder.category)
        assertEquals("Boxes", decoder.customCategory)
    }

    @Test
    fun aVersionOneModWithoutATextureHasNoTextures() {
        // convertVersion is the text "1.0" here but a number in the first test; both forms must be
        // read as a version.
        val decoder = MelmodDecoder("ball", Gson().fromJson("""{"convertVersion":"1.0"}""", Melmod::class.java))
        assertEquals(0, decoder.textures.size)
    }
}
