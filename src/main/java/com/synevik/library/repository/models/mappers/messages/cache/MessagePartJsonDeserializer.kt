/*
 * Gson deserializer for MessagePart that ignores the incoming JSON, so every part read back
 * through it comes out as null.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synevik.library.ui.models.messages.MessagePart

import java.lang.reflect.Type

internal class MessagePartJsonDeserializer : JsonDeserializer<MessagePart?> {
    // Message parts are not restored from their serialized form
    override fun deserialize(
        je: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): MessagePart? {
        // Gson returns this null for each part, so code that reads cached messages must cope with
        // null parts.
        return null
    }

}
