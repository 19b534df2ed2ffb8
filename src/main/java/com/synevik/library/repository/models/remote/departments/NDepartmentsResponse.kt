package com.synevik.library.repository.models.remote.departments

import com.google.gson.annotations.SerializedName

/** The application's departments, online and offline. */
internal data class NDepartmentsResponse(
    @SerializedName("data") val departments: NDepartmentsData? = null
)
