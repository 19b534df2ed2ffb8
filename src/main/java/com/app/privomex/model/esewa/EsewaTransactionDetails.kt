/*
 * Transaction status, date and reference id nested in EsewaResponse, all kept as raw strings and
 * Serializable with the enclosing response.
 */
package com.app.foodmandu.model.esewa

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EsewaTransactionDetails : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("referenceId")
    @Expose
    var referenceId: String? = null
}
