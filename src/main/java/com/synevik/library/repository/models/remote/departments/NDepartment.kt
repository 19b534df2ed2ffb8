/*
 * Gson model of a department, defaulting to id 0 and an empty name.
 */
package com.synevik.library.repository.models.remote.departments

import com.google.gson.annotations.SerializedName

data class NDepartment(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
