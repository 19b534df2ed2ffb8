/*
 * Holds one SharedPreferences instance, which with() must set before any accessor runs. Every
 * method except getLastAddress goes through getPreferences and throws RuntimeException while the
 * instance is unset. Writes use apply(), so they are visible in memory at once and reach disk
 * asynchronously. Address objects are stored as Gson JSON strings.
 */
package com.app.foodmandu.util.prefs

import android.content.Context
import android.content.SharedPreferences
import com.app.foodmandu.model.UserLastAddress
import com.google.gson.Gson

object Prefs {
    const val KEY_PREFS_ADDRESS_1 = "prefs_address_1"
    const val KEY_PREFS_ADDRESS_2 = "prefs_address_2"

    @JvmField
    var preferences: SharedPreferences? = null
    fun getPreferences(): SharedPreferences {
        if (preferences == null) {
            throw RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.")
        }
        return preferences!!
    }

    /** Called once from the Application: the app's default preferences file. */
    fun with(context: Context) {
        // Calling this again replaces the held instance.
        preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return getPreferences().getString(key, defaultValue)
    }

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    /**
     * Returns null if with() was never called, or if the key is missing or empty. Malformed JSON
     * makes Gson throw.
     */
    fun getLastAddress(key: String?): UserLastAddress? {
        val gson = Gson()
        var addressObject: UserLastAddress? = null
        val myObject = preferences?.getString(key, "")
        if (!myObject.isNullOrEmpty()) {
            addressObject = gson.fromJson(myObject, UserLastAddress::class.java)
        }
        return addressObject
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        val editor = getPreferences().edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String?, value: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putLastAddress(key: String?, value: UserLastAddress?) {
        val gson = Gson()
        val editor = getPreferences().edit()
        // A null value is stored as the JSON text "null", which getLastAddress reads back as null.
        editor.putString(key, gson.toJson(value))
        editor.apply()
    }

    fun clearAll() {
        getPreferences().edit().clear().apply()
    }

    @JvmStatic
    fun removeKey(key: String) {
        val prefs = getPreferences()
        val edit = prefs.edit()
        // Lists are stored as key#LENGTH plus key[0] to key[n-1]. A length of 3 removes
        // key#LENGTH, key[0], key[1] and key[2], then key itself. A negative length leaves the
        // indexed entries in place.
        if (prefs.contains(key + "#LENGTH")) {
            // Remove list
            val stringSetLength = prefs.getInt(key + "#LENGTH", -1)
            if (stringSetLength >= 0) {
                edit.remove(key + "#LENGTH")
                for (i in 0 until stringSetLength) {
                    edit.remove(key + "[" + i + "]")
                }
            }
        }
        edit.remove(key)
        edit.apply()
    }
}
