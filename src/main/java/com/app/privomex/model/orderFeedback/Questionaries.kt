/*
 * One feedback question as Gson reads it; id, title, type and value are nullable Strings that stay
 * null when their key is absent.
 */
package com.app.foodmandu.model.orderFeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Questionaries(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
