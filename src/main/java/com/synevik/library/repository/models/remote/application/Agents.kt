/*
 * Gson model of the application's agents, read from the data key; it stays null when that key is
 * absent.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The application's agents. */
internal class Agents {
    @SerializedName("data") @Expose var data: List<NApplicationAgent>? = null
        private set
}
