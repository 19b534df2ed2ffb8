/*
 * Plain and technical success message texts from an eSewa response, Serializable so an
 * EsewaResponse holding it can be serialized.
 */
package com.app.foodmandu.model.esewa

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EsewaMessage : Serializable {
    @SerializedName("successMessage")
    @Expose
    var successMessage: String? = null

    @SerializedName("technicalSuccessMessage")
    @Expose
    var technicalSuccessMessage: String? = null

}
