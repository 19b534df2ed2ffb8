/*
 * Gson model of an application record. Gson fills each field by reflection despite the private
 * setters, and a field stays null when its key is missing.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The application's record: its id, type and settings. */
internal class ApplicationData {
    @SerializedName("id") @Expose var id: Int? = null
        private set
    @SerializedName("type") @Expose var type: String? = null
        private set
    @SerializedName("attributes") @Expose var attributes: AppAttributes? = null
        private set
}
