/*
 * Splits departments into online and offline lists; when built in Kotlin without offline, it
 * reuses the online list.
 */
package com.synevik.library.repository.models.remote.departments

import com.google.gson.annotations.SerializedName

data class NDepartmentsData(
    @SerializedName("online")
    val online: List<NDepartment> = emptyList(),
    @SerializedName("offline")
    val offline: List<NDepartment> = online
)
