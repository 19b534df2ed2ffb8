/*
 * Holds request parameters as string pairs sorted by key and renders them either as a JSON object
 * or as a form body.
 */
package com.app.foodmandu.apiInterface

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.ConcurrentSkipListMap

class RequestParams : Serializable {
    /**
     * ConcurrentSkipListMap keeps keys in natural order and rejects null keys and values, so both
     * renderings come out sorted; the put overloads drop a null key and store a null value as an
     * empty string.
     */
    val urlParams = ConcurrentSkipListMap<String, String>()

    fun convert(): JSONObject {
        return try {
            val jsonObject = JSONObject()
            val keys = urlParams.keys
            for (key in keys) {
                // Values stay strings, so 1 becomes "1"; a JSONException yields an empty object
                // instead.
                jsonObject.put(key, urlParams[key])
            }
            jsonObject
        } catch (e: JSONException) {
            JSONObject()
        }

    }

    val urlParamsFormatted: String
        get() {
            val builder = StringBuilder()
            val keys = urlParams.keys
            for (key in keys) {
                builder.append(key)
                builder.append("=")
                builder.append(urlParams[key])
                builder.append("&")
            }
            if (builder.isEmpty()) {
                return ""
            }
            // Drops the trailing &: after put("b", 1) and put("a", "x") the result is a=x&b=1.
            // Pairs are written exactly as stored, with no escaping.
            return builder.substring(0, builder.length - 1)
        }

    fun put(key: String?, value: String?) {
        key?.let { urlParams.put(it, value ?: "") }
    }

    fun put(key: String?, value: Int) {
        key?.let { urlParams.put(it, value.toString()) }
    }

    fun put(key: String?, value: Boolean) {
        key?.let { urlParams.put(it, value.toString()) }
    }

    fun put(key: String?, value: Double) {
        // Double and Float go through toString, so 2.0 is stored as "2.0".
        key?.let { urlParams.put(it, value.toString()) }
    }

    fun put(key: String?, value: Float) {
        key?.let { urlParams.put(it, value.toString()) }
    }

    fun remove(key: String) {
        urlParams.remove(key)
    }
}
