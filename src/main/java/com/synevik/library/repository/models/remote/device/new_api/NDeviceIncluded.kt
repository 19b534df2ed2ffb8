/*
 * Entry in a device response's included list, with HCUser attributes; its string id is private and
 * read through idAsInt.
 */
package com.synevik.library.repository.models.remote.device.new_api

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

data class NDeviceIncluded(
    @SerializedName("id")
    private val id: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("attributes")
    val attributes: HCUser? = null
) {
    /**
     * "42" gives 42, while a non-numeric id such as "abc" gives -1.
     */
    val idAsInt get() = id.toIntOrNull() ?: -1
}
