/*
 * Writes enum values as the lowercase form of their toString() and reads them back through a
 * lookup map, built once each time Gson asks this factory for an adapter for an enum type.
 */
package com.synevik.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

class LowercaseEnumTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null tells Gson this factory does not handle the type, so other factories get
        // to try it.
        if (rawType == null || !rawType.isEnum) {
            return null
        }
        val lowercaseToConstant: MutableMap<String, T> = HashMap()
        for (constant in rawType.enumConstants ?: emptyArray()) {
            @Suppress("UNCHECKED_CAST")
            constant as T
            // Locale.US keeps lowercasing independent of the default locale; if two constants
            // lowercase to the same string, only the later one stays in the map.
            lowercaseToConstant[constant.toString().lowercase(Locale.US)] = constant
        }
        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                // A JSON null is consumed so the reader advances; it and any string that is not a
                // map key both yield null.
                return if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    null
                } else lowercaseToConstant[reader.nextString()]
            }

            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    // Uses the same lowercasing as the map keys, so a written value reads back to
                    // the same constant whenever the lowercase strings are distinct.
                    out.value(value.toString().lowercase(Locale.US))
                }
            }
        }
    }
}
