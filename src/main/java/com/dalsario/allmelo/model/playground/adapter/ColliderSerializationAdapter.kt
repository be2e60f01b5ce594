/*
 * Gson serializer that writes a Collider as a JSON object with five named fields. Each value goes
 * back through the context, so nested values use whatever adapters the Gson instance has
 * registered.
 */
package com.dalsario.allmelo.model.playground.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dalsario.allmelo.model.playground.melmod.colliders.Collider
import java.lang.reflect.Type

class ColliderSerializationAdapter : JsonSerializer<Collider> {
    override fun serialize(
        src: Collider?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        val result = JsonObject()

        // If any argument is null, the empty object is returned rather than JSON null.
        if (src != null && typeOfSrc != null && context != null) {
            result.add("colliderIndex", context.serialize(src.colliderIndex))
            result.add("materialIndex", context.serialize(src.materialIndex))
            result.add("position", context.serialize(src.position))
            result.add("size", context.serialize(src.size))
            result.add("points", context.serialize(src.points))
        }

        return result
    }
}
