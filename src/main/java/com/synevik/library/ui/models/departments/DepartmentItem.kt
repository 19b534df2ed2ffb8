package com.synevik.library.ui.models.departments

/** A department the customer can address the chat to. */
data class DepartmentItem(
    val id: Int,
    val name: String?,
)
