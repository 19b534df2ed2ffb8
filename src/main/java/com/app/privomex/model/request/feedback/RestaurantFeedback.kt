/*
 * Holds food and packaging scores, a comment and two privacy flags, all null until set, nested by
 * SendOrderFeedbackRequest under RestaurantFeedback.
 */
package com.app.foodmandu.model.request.feedback

import com.google.gson.annotations.SerializedName

class RestaurantFeedback {

    /**
     * Nullable, so an unset flag differs from false and, under Gson's default settings, is left
     * out of the JSON.
     */
    @SerializedName("SendAnonymously")
    var sendAnonymously: Boolean? = null

    @SerializedName("ShowImagePublicly")
    var showImagePublicly: Boolean? = null

    @SerializedName("FoodConditionScore")
    var foodConditionScore: Float? = null

    @SerializedName("PackagingScore")
    var packagingScore: Float? = null

    @SerializedName("Comment")
    var comment: String? = null

}
