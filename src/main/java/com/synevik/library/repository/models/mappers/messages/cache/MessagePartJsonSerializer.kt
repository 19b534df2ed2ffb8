/*
 * Writes a MessagePart as a one-key JSON object. The key is the runtime class's simple name, and
 * the value is the context's serialization of the part, so the concrete subtype is stored with its
 * fields.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.synevik.library.ui.models.messages.MessagePart

import java.lang.reflect.Type

internal class MessagePartJsonSerializer : JsonSerializer<MessagePart> {
    override fun serialize(
        src: MessagePart?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A missing context or a null source gives a null result, not JsonNull.
        return context?.let {
            src?.let {
                JsonObject().apply {
                    // For example, a subclass instance named TextPart becomes {"TextPart": {...its
                    // fields...}}.
                    add(it::class.java.simpleName, it.let { context.serialize(it) } ?: JsonNull.INSTANCE)
                }
            }
        }
    }
}
