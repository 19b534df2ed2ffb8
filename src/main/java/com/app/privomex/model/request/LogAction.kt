/*
 * Pairs From and To names with optional numeric ids for Gson; actionFrom has no default, and only
 * the To pair can be reassigned after construction.
 */
package com.app.foodmandu.model.request

import com.google.gson.annotations.SerializedName

data class LogAction(@SerializedName("From") val actionFrom: String?, @SerializedName("FromId") val actionFromId: Long? = null, @SerializedName("To") var actionTo: String? = null, @SerializedName("ToId") var actionToId: Long? = null)
