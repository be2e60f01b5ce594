/*
 * Wraps a Melmod model so an editor can read and change it without handling its two storage
 * versions, then writes it out as a .melmod JSON file. Version 1 keeps a single texture, grab
 * point, colliders and flags on the Melmod itself. Version 2 keeps them on each entry of parts, so
 * most getters and setters take a part index and branch on version. Textures share one pipeline: a
 * Bitmap is resized and PNG-compressed into an array of 0..255 ints, stored as is for version 1
 * and as letter-pair text for version 2, and decoded back through BitmapFactory. Human settings
 * such as blood color, eyelid color and blinking are read from and written to the first modHuman
 * entry, and colliders move between JSON strings and ColliderData through the companion helpers.
 */
package com.dalsario.allmelo.model.playground.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.model.playground.adapter.ColliderSerializationAdapter
import com.dalsario.allmelo.model.playground.adapter.MelmodSerializationAdapter
import com.dalsario.allmelo.model.playground.melmod.BloodColor
import com.dalsario.allmelo.model.playground.melmod.EyeLid
import com.dalsario.allmelo.model.playground.melmod.GrabPosition
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.model.playground.melmod.colliders.Collider
import com.dalsario.allmelo.model.playground.melmod.colliders.XYPosition
import com.dalsario.allmelo.model.playground.melmod.colliders.XYSize
import com.dalsario.allmelo.utils.BitmapUtils.resize
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.util.LinkedList
import java.util.Random
import kotlin.math.abs
import kotlin.math.pow

/**
 * Every setter writes straight into the wrapped melmod, so changes made here show up in the object
 * that buildMelmod and export return.
 */
class MelmodDecoder(
    var name: String,
    private val melmod: Melmod
) {
    /**
     * Read once at construction, while textures and setFirstTexture read melmod.version directly,
     * so the two agree only while the model's version is left unchanged.
     */
    val version: Int = melmod.version

    fun buildMelmod(): Melmod {
        // Lowercases the name, capitalizes its first letter and appends the current time in
        // milliseconds, so "red CAR" gives "Red car" followed by the millis; export calls this, so
        // each export of a version 2 mod stamps a fresh id.
        val uniqueId = "${name.lowercase().replaceFirstChar { it.uppercase() }}${System.currentTimeMillis()}"
        if (version == 2) melmod.uniqueId = uniqueId
        return melmod
    }

    val category: String
        get() = melmod.category ?: ""


    val customCategory: String
        get() = melmod.customCategory ?: ""


    val type: String
        get() = melmod.type ?: ""


    /**
     * Falls back to MAX_SIZE when the mod stores no icon size; setIcon encodes at these values.
     */
    val iconWidth: Int
        get() = melmod.iconWidth ?: MAX_SIZE


    val iconHeight: Int
        get() = melmod.iconHeight ?: MAX_SIZE


    /**
     * Decodes the stored PNG byte values and scales the result to 100 by 100 for preview, whatever
     * the stored icon size is.
     */
    val icon: Bitmap?
        get() = melmod.icon?.bytesToBitmap()?.resize(100, 100)

    val hasHuman: Boolean
        get() = hasHumanReference(melmod)

    val bloodColor: Int
        get() {
            // Only the first human entry is read; with no entry or no color, an opaque default
            // with 150 in every other channel is used, and toInt truncates each channel.
            val bloodColor = melmod.modHuman?.firstOrNull()?.bloodColor
                ?: BloodColor(255.0, 150.0, 150.0, 150.0)
            return Color.argb(
                bloodColor.a.toInt(),
                bloodColor.r.toInt(),
                bloodColor.g.toInt(),
                bloodColor.b.toInt()
            )
        }

    val eyeLidColor: Int
        get() {
            val eyeLid = melmod.modHuman?.firstOrNull()?.eyeLid
                ?: EyeLid(255.0, 150.0, 150.0, 150.0)
            return Color.argb(
                eyeLid.a.toInt(),
                eyeLid.r.toInt(),
                eyeLid.g.toInt(),
                eyeLid.b.toInt()
            )
        }

    val canBlink: Boolean
        get() = melmod.modHuman?.firstOrNull()?.canBlink ?: false


    /**
     * Version 1 keeps its texture as plain byte values and version 2 keeps letter-pair text per
     * part, so only version 2 goes through letterPairsToBytes first.
     */
    val textures: Array<Bitmap>
        get() = when (melmod.version) {
            1 -> {
                // A version 1 mod without a texture has no textures to return.
                val mainTexture = melmod.mainTexture
                if (mainTexture == null) emptyArray<Bitmap>() else arrayOf(mainTexture.bytesToBitmap())
            }
            2 -> {
                melmod.parts?.map {
                    // Each part is expected to carry a main texture; the !! throws for a part
                    // without one.
                    it.mainTexture!!.letterPairsToBytes().bytesToBitmap()
                }?.toTypedArray() ?: emptyArray()
            }
            else -> throw IllegalArgumentException("No support this melmod version!")
        }


    /**
     * List.get throws for an index outside parts, while a missing parts list or a missing size
     * gives MAX_SIZE; the other per-part getters index parts the same way.
     */
    fun getTextureWidth(indexMelmodPart: Int = 0) = when (version) {
        1 -> melmod.mainTextureWidth
        else -> melmod.parts?.get(indexMelmodPart)?.mainTextureWidth
    } ?: MAX_SIZE


    fun getTextureHeight(indexMelmodPart: Int = 0) = when (version) {
        1 -> melmod.mainTextureHeight
        else -> melmod.parts?.get(indexMelmodPart)?.mainTextureHeight
    } ?: MAX_SIZE


    fun getGrabPosition(indexMelmodPart: Int = 0): GrabPosition? = when (version) {
        1 -> melmod.grabPosition
        else -> melmod.parts?.get(indexMelmodPart)?.grabPosition
    }


    /**
     * Missing values fall back to DEFAULT_PIXEL_PER_UNITS, which is 50.0.
     */
    fun getPixelsByUnits(indexMelmodPart: Int = 0): Double = when (version) {
        1 -> melmod.pixelsPerUnit
        else -> melmod.parts?.get(indexMelmodPart)?.pixelsPerUnit
    } ?: DEFAULT_PIXEL_PER_UNITS.toDouble()


    /**
     * Decodes fresh ColliderData on every call, so edits to the returned list reach the mod only
     * through encodeColliders and setCollidersJson.
     */
    fun getColliders(indexMelmodPart: Int = 0): LinkedList<ColliderData> {
        val collidersJson = when (version) {
            1 -> melmod.collidersJson
            else -> melmod.parts?.get(indexMelmodPart)?.collidersJson
        }
        return decodeColliders(collidersJson)
    }

    fun getCanGlow(indexMelmodPart: Int = 0): Boolean = when (version) {
        1 -> melmod.canGlow == true
        else -> melmod.parts?.get(indexMelmodPart)?.canGlow ?: false
    }


    fun getCanFloat(indexMelmodPart: Int = 0): Boolean = when (version) {
        1 -> false
        else -> melmod.parts?.get(indexMelmodPart)?.canFloat ?: false
    }


    fun getCanBurn(indexMelmodPart: Int = 0): Boolean = when (version) {
        1 -> melmod.canBurn == true
        else -> melmod.parts?.get(indexMelmodPart)?.canBurn ?: false
    }

    /**
     * A grab point of exactly (0, 0, 0) counts as not grabbable, the same as no point;
     * toGrabPosition always writes z as 0, so a point set from the screen needs a non-zero x or y.
     */
    fun getCanGrabbed(indexMelmodPart: Int = 0) = getGrabPosition(indexMelmodPart).let {
        it != null && (it.x != 0.0 || it.y != 0.0 || it.z != 0.0)
    }


    /**
     * Reads parts only, so a version 1 mod gets null here; the image is scaled to 100 by 100 for
     * preview.
     */
    fun getFirstTexture(indexMelmodPart: Int = 0): Bitmap? =
        melmod.parts?.get(indexMelmodPart)?.mainTexture?.letterPairsToBytes()?.bytesToBitmap()?.resize(100, 100)


    /**
     * The index picks an entry of secondTextures on the first human, and get throws when it is out
     * of range.
     */
    fun getSecondTexture(indexHumanSection: Int = 0): Bitmap? =
        melmod.modHuman?.firstOrNull()?.secondTextures?.get(indexHumanSection)?.letterPairsToBytes()
            ?.bytesToBitmap()?.resize(100, 100)


    fun getThirdTexture(indexHumanSection: Int = 0): Bitmap? =
        melmod.modHuman?.firstOrNull()?.thirdTextures?.get(indexHumanSection)?.letterPairsToBytes()
            ?.bytesToBitmap()?.resize(100, 100)

    

    fun setCategory(category: String?) {
        melmod.category = category ?: ""
    }

    fun setCustomCategory(customCategory: String?) {
        melmod.customCategory = customCategory ?: ""
    }

    fun setType(type: String?) {
        melmod.type = type ?: ""
    }

    fun setMelmodName(text: String?) {
        // Null resets the name to DEFAULT_NAME; the name feeds both the unique id and the export
        // file name.
        name = text ?: DEFAULT_NAME
    }


    fun setFirstTexture(index: Int = 0, texture: Bitmap?) {
        if (texture == null) return
        // The bitmap is re-encoded at the texture size stored for this index, so an imported image
        // of any size takes the mod's dimensions, capped at MAX_SIZE.
        val bytes = texture.encodeBitmapToBytes(
            getTextureWidth(index),
            getTextureHeight(index)
        )
        when (melmod.version) {
            2 -> {
                val parts = melmod.parts ?: emptyList()
                // For version 2 the index must point at an existing part, because the texture
                // replaces that part's texture and no part is added.
                if (parts.isEmpty() || index !in parts.indices)
                    throw NoSuchElementException("Is empty parts or incompatible index!")
                parts[index].mainTexture = bytes.bytesToLetterPairs()
            }
            1 -> melmod.mainTexture = bytes
            else -> throw IllegalArgumentException("No support this melmod version!")
        }
    }

    fun setSecondTexture(index: Int = 0, texture: Bitmap?) {
        if (texture == null) return
        val bytes = texture.encodeBitmapToBytes(
            getTextureWidth(index),
            getTextureHeight(index)
        )
        // Nothing is written when there is no human entry or no secondTextures list; the encoding
        // size comes from getTextureWidth and getTextureHeight with the same index.
        melmod.modHuman?.firstOrNull()?.secondTextures?.set(index, bytes.bytesToLetterPairs())
    }

    fun setThirdTexture(index: Int = 0, texture: Bitmap?) {
        if (texture == null) return
        val bytes = texture.encodeBitmapToBytes(
            getTextureWidth(index),
            getTextureHeight(index)
        )
        melmod.modHuman?.firstOrNull()?.thirdTextures?.set(index, bytes.bytesToLetterPairs())
    }

    fun setPixelPerUnits(index: Int = 0, units: Double) {
        when (version) {
            1 -> melmod.pixelsPerUnit = units
            else -> melmod.parts?.get(index)?.pixelsPerUnit = units
        }
    }

    fun setGrabPosition(index: Int = 0, grabPosition: GrabPosition) {
        when (version) {
            1 -> melmod.grabPosition = grabPosition
            else -> melmod.parts?.get(index)?.grabPosition = grabPosition
        }
    }

    /**
     * For version 2 a missing parts list leaves the mod untouched; encodeColliders produces
     * strings in the form stored here.
     */
    fun setCollidersJson(index: Int = 0, list: List<String>) {
        when (version) {
            1 -> melmod.collidersJson = list
            else -> {
                val melmodPart = melmod.parts?.get(index)
                if (melmodPart != null)
                    melmodPart.collidersJson = list
            }
        }
    }

    // The glow map is stored as PNG byte values, like a version 1 texture, sized like the part.
    fun setGlowTexture(index: Int = 0, texture: Bitmap?) {
        if (texture == null) return
        val bytes = texture.encodeBitmapToBytes(getTextureWidth(index), getTextureHeight(index)).toList()
        when (version) {
            1 -> melmod.glowMap = bytes
            else -> melmod.parts?.get(index)?.glowMap = bytes
        }
    }

    fun setCanGlow(index: Int = 0, canGlow: Boolean) {
        when (version) {
            1 -> melmod.canGlow = canGlow
            else -> melmod.parts?.get(index)?.canGlow = canGlow
        }
    }

    fun setCanBurn(index: Int = 0, canBurn: Boolean) {
        when (version) {
            1 -> melmod.canBurn = canBurn
            else -> melmod.parts?.get(index)?.canBurn = canBurn
        }
    }

    /**
     * Version 1 has no float flag, so the call does nothing there, which matches getCanFloat
     * returning false.
     */
    fun setCanFloat(index: Int = 0, canFloat: Boolean) {
        when (version) {
            2 -> melmod.parts?.get(index)?.canFloat = canFloat
        }
    }


    fun setBloodColor(color: Int) {
        // BloodColor's parameters are declared in the order a, b, g, r, so blue goes to b and red
        // to r; getters like bloodColor read the fields back by name as a, r, g, b.
        val bloodColor = BloodColor(
            Color.alpha(color).toDouble(),
            Color.blue(color).toDouble(),
            Color.green(color).toDouble(),
            Color.red(color).toDouble()
        )
        melmod.modHuman?.firstOrNull()?.bloodColor = bloodColor
    }

    fun setEyeLidColor(color: Int) {
        // Built in the same argument order as setBloodColor, with blue passed before red.
        val eyeLid = EyeLid(
            Color.alpha(color).toDouble(),
            Color.blue(color).toDouble(),
            Color.green(color).toDouble(),
            Color.red(color).toDouble()
        )
        melmod.modHuman?.firstOrNull()?.eyeLid = eyeLid
    }

    fun setCanBlink(canBlink: Boolean) {
        melmod.modHuman?.firstOrNull()?.canBlink = canBlink
    }

    fun setIcon(icon: Bitmap?) {
        // Null keeps the current icon; otherwise the icon is encoded at iconWidth by iconHeight.
        if (icon == null) return
        melmod.icon = icon.encodeBitmapToBytes(iconWidth, iconHeight)
    }

    /**
     * Writes the mod as JSON to "<name>.melmod" in [folder] and returns the file's path. Unless
     * [override] is set, an existing file keeps its place and the work gets the first free name
     * "<name>_1.melmod", "<name>_2.melmod" and so on.
     */
    fun export(override: Boolean, folder: File): String {
        // Creates the folder and any missing parents so the write below has a place to go.
        folder.mkdirs()
        var file = File(folder, "$name.melmod")
        var copy = 0
        // With Car.melmod and Car_1.melmod present, copy steps to 2 and the file becomes
        // Car_2.melmod; with override set, the first name is used and its content is replaced.
        while (!override && file.exists()) file = File(folder, "${name}_${++copy}.melmod")
        // The adapter registered for Melmod decides how the whole model is turned into JSON.
        val gson = GsonBuilder().registerTypeAdapter(Melmod::class.java, MelmodSerializationAdapter()).create()
        file.writeText(gson.toJson(buildMelmod(), Melmod::class.java))
        return file.absolutePath
    }

    // The mod type decides when set; otherwise several parts, a living/human type or human data mark a human.
    private fun hasHumanReference(melmod: Melmod): Boolean {
        return melmod.modType?.let {
            it == 1
        } ?: melmod.parts?.let {
            it.size > 1
        } ?: ((melmod.type ?: "").lowercase().let {
            it.contains("living") || it.contains("human")
        } || (melmod.modHuman != null && melmod.modHuman!!.isNotEmpty()))
    }


    companion object {
        const val MAX_TEXTURE_HEIGHT = 44

        const val MAX_TEXTURE_WIDTH = 20

        const val DEFAULT_NAME = "Untitled"

        const val MAX_SIZE = 1024

        const val DEFAULT_PIXEL_PER_UNITS = 50F

        /**
         * Human mods cap pixels per unit at 99, others at 254.
         */
        fun getMaxPixelPerUnits(hasHuman: Boolean) = if (hasHuman) 99F else 254F

        /**
         * The match ignores case, so "Custom" and "CUSTOM" both count; null gives false.
         */
        fun hasCustomCategory(category: String?) = category?.uppercase() == "CUSTOM"

        /**
         * A 1500 by 800 bitmap needs resizing because its width passes 1024.
         */
        fun hasNeedToResize(importedBitmap: Bitmap) =
            importedBitmap.width > MAX_SIZE || importedBitmap.height > MAX_SIZE

        private val letterPairs =
            arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P")

        // Writes every byte as two base-16 digits, using the letters A..P as digits.
        private fun Array<Int>.bytesToLetterPairs(): String {
            val binaryBase = 16.0
            return this.map { byte ->
                var result = ""
                val byteValue = abs(byte)
                var i = 0
                // Digits are built from the lowest place up: for 171, 171 % 16 = 11 gives "L",
                // then 171 % 256 / 16 = 10 puts "K" in front, giving "KL".
                while (byteValue / binaryBase.pow(i.toDouble()) >= 1) {
                    val previous = i
                    i++
                    result = letterPairs[((byteValue % binaryBase.pow(i.toDouble())) / binaryBase.pow(
                        previous.toDouble()
                    )).toUInt().toInt()] + result
                }
                // Values below 16 give one digit and 0 gives none, so the front is padded with
                // "A": 5 becomes "AF" and 0 becomes "AA", which keeps every byte at two letters.
                val missingZeros = 2 - result.length
                "".padStart(
                    if (missingZeros > 0) missingZeros else 0,
                    letterPairs[0].first()
                ) + result
            }.reduce { acc, text ->
                acc + text
            }
        }

        /**
         * Reverses bytesToLetterPairs two letters at a time, so "KL" gives 10 * 16 + 11 = 171; the
         * text must have even length and use only the letters A..P.
         */
        private fun String.letterPairsToBytes(): Array<Int> {
            val binaryBase = 16.0
            return this.chunked(2).map {
                val firstHexa = Companion.letterPairs.indexOf(it[0].toString())
                val secondHexa = Companion.letterPairs.indexOf(it[1].toString())
                val integer = firstHexa * binaryBase + secondHexa
                integer.toInt()
            }.toTypedArray()
        }

        fun toByteArray(src: Array<Int>): ByteArray {
            val byteArray = ByteArray(src.size)
            for (i in src.indices)
                // toByte keeps the low eight bits, so 171 becomes -85, the same byte that
                // BitmapFactory reads back.
                byteArray[i] = src[i].toByte()
            return byteArray
        }

        private fun Array<Int>.bytesToBitmap(): Bitmap = toByteArray(this).let { byteArray ->
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        private fun Bitmap.encodeBitmapToBytes(textureWidth: Int, textureHeight: Int): Array<Int> {
            // Sizes are clamped to 0..MAX_SIZE before resizing.
            val w: Int = textureWidth.coerceIn(0, MAX_SIZE)
            val h: Int = textureHeight.coerceIn(0, MAX_SIZE)
            return this.resize(w, h, false)
                .let { resizedTexture ->
                    val stream = ByteArrayOutputStream()
                    resizedTexture.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    // PNG at quality 100 is lossless, and masking with 255 turns the signed bytes
                    // into 0..255, so -85 is stored as 171.
                    stream.toByteArray().map { byte ->
                        byte.toInt() and 255
                    }.toTypedArray()
                }
        }


        fun String?.safeDecimal(): Double {
            // Null or text that is not a number gives 0.0 instead of throwing.
            val decimalNumber = this?.toBigDecimalOrNull() ?: BigDecimal(0)
            return decimalNumber.toDouble()
        }

        fun Double.safeDecimal(): Double {
            // Goes through the value's shortest decimal text, so 0.1 comes back as 0.1.
            val decimalNumber = BigDecimal(this.toString())
            return decimalNumber.toDouble()
        }

        fun generateRandomColor(startIndex: Int): String {
            // The seed is the index clamped to 0..255, so the same index always gives the same
            // color and every index above 255 shares one; the result is "#" followed by at least
            // six lowercase hex digits.
            val seed = startIndex.coerceIn(0, 255).toLong()
            val randomColor = Random(seed).nextInt(0x00FFFFFF + 250)
            return String.format("#%06x", randomColor)
        }

        /**
         * Null input gives an empty list. Each collider gets its list position as id, each point
         * gets its position within its collider, and each color is seeded by the collider's
         * position.
         */
        fun decodeColliders(collidersJson: List<String>?): LinkedList<ColliderData> {
            val gson = Gson()
            val type = object : TypeToken<Collider>() {}.type
            val collidersData = LinkedList<ColliderData>()
            collidersJson?.forEachIndexed() { index, data ->
                val parsedCollider: Collider = gson.fromJson(data, type)
                collidersData.add(
                    ColliderData(
                        collidersData.size,
                        parsedCollider.colliderIndex,
                        parsedCollider.materialIndex,
                        XYPosition(
                            parsedCollider.position.x.safeDecimal(),
                            parsedCollider.position.y.safeDecimal()
                        ),
                        XYSize(
                            parsedCollider.size.x.safeDecimal(),
                            parsedCollider.size.y.safeDecimal()
                        ),
                        parsedCollider.points?.mapIndexed { index, point ->
                            PointData(
                                index, point.x.safeDecimal(), point.y.safeDecimal()
                            )
                        }?.toCollection(ArrayList()),
                        generateRandomColor(index)
                    )
                )
            }
            return collidersData
        }

        /**
         * Reverse of decodeColliders: the ids and colors of ColliderData are dropped, only
         * indices, position, size and points are kept, and each collider becomes its own JSON
         * string through ColliderSerializationAdapter.
         */
        fun encodeColliders(
            list: List<ColliderData>?
        ): LinkedList<String> {
            val collidersJson = LinkedList<String>()
            list?.forEach { data ->
                val collider = Collider(
                    data.colliderIndex,
                    data.materialIndex,
                    XYPosition(
                        data.position.x.safeDecimal(), data.position.y.safeDecimal()
                    ),
                    XYSize(
                        data.size.x.safeDecimal(), data.size.y.safeDecimal()
                    ),
                    data.points?.map { point ->
                        XYPosition(
                            point.x.safeDecimal(), point.y.safeDecimal()
                        )
                    }?.toCollection(ArrayList())
                )
                val typeColliderJson = object : TypeToken<Collider>() {}.type
                val colliderJson = GsonBuilder().registerTypeAdapter(typeColliderJson,
                    ColliderSerializationAdapter()
                ).create().toJson(collider, typeColliderJson)
                collidersJson.add(colliderJson)
            }
            return collidersJson
        }

        /**
         * Screen points have no depth, so z is always 0.0.
         */
        fun toGrabPosition(pointF: PointF) = GrabPosition(
            pointF.x.toDouble(), pointF.y.toDouble(), 0.0
        )

    }
}
