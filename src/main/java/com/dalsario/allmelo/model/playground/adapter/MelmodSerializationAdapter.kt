/*
 * Gson serializer that flattens a Melmod into a JSON object with a fixed set of keys. Each value
 * is serialized through the context, so nested types such as parts and firearms pass through any
 * registered adapters. Keys appear in the output in the order of the add calls below, because
 * JsonObject keeps insertion order.
 */
package com.dalsario.allmelo.model.playground.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dalsario.allmelo.model.playground.melmod.Melmod
import java.lang.reflect.Type

class MelmodSerializationAdapter : JsonSerializer<Melmod> {
    override fun serialize(
        src: Melmod?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        val result = JsonObject()

        // Any null argument yields an empty object, not JSON null, so a missing Melmod is written
        // as {}.
        if (src != null && typeOfSrc != null && context != null) {
            // The JSON key is convertVersion while the value is read from convertVersionValue, so
            // the key and the property name differ here.
            result.add("convertVersion", context.serialize(src.convertVersionValue))
            // A null property becomes JsonNull, which add stores. Gson's writer then drops that
            // member unless serializeNulls is enabled.
            result.add("type", context.serialize(src.type))
            result.add("modType", context.serialize(src.modType))
            result.add("uniqueId", context.serialize(src.uniqueId))
            result.add("category", context.serialize(src.category))
            result.add("customCategory", context.serialize(src.customCategory))
            result.add("isActivated", context.serialize(src.isActivated))
            result.add("icon", context.serialize(src.icon))
            result.add("iconWidth", context.serialize(src.iconWidth))
            result.add("iconHeight", context.serialize(src.iconHeight))
            result.add("parts", context.serialize(src.parts))
            result.add("mainTexture", context.serialize(src.mainTexture))
            result.add("pixelsPerUnit", context.serialize(src.pixelsPerUnit))
            result.add("mainTextureWidth", context.serialize(src.mainTextureWidth))
            result.add("mainTextureHeight", context.serialize(src.mainTextureHeight))
            result.add("collidersJson", context.serialize(src.collidersJson))
            result.add("glowMap", context.serialize(src.glowMap))
            result.add("grabPosition", context.serialize(src.grabPosition))
            result.add("canBeTaken", context.serialize(src.canBeTaken))
            result.add("canGlow", context.serialize(src.canGlow))
            result.add("canBurn", context.serialize(src.canBurn))
            result.add("modHuman", context.serialize(src.modHuman))
            result.add("canFloat", context.serialize(src.canFloat))
            result.add("modFirearms", context.serialize(src.modFirearms))
        }

        return result
    }
}
