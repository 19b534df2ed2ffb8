/*
 * Converts android.net.Uri to a JSON string with toString and back with Uri.parse. Input that
 * cannot be read falls back to Uri.EMPTY rather than null.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class UriJsonAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {
    override fun serialize(
        src: Uri,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.toString())

    override fun deserialize(
        src: JsonElement,
        srcType: Type,
        context: JsonDeserializationContext
    ): Uri {
        return try {
            src.asString?.let { string ->
                Uri.parse(string).takeIf { it.toString().isNotEmpty() }
            } ?: Uri.EMPTY
        } catch (e: UnsupportedOperationException) {
            // JSON objects and JsonNull have no string form, so asString throws here.
            Uri.EMPTY
        }
    }

}
