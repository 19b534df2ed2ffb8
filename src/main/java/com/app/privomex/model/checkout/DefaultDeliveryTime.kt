/*
 * Gson-mapped default delivery time: a value plus visibility flag, title and description, each
 * null when its key is absent.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

class DefaultDeliveryTime {

    @SerializedName("Value")
    var value: String? = null

    @SerializedName("IsVisible")
    var isVisible: Boolean? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Description")
    var description: String? = null


}
