package com.dalsario.allmelo.model.playground.decoder

import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
