/*
 * Gson response that lists a category's sections under data, empty when absent.
 */
package com.synevik.library.repository.models.remote.knowledge_base.categories

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.knowledge_base.sections.NKbSection

/** A category's page: its sections with their articles. */
internal data class NCategoryDetailsResponse(
    @SerializedName("data")
    val sections: List<NKbSection> = emptyList(),
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Rebuilt on every read from the first section: its category id (0 when there are no sections)
     * and its title. All sections are attached.
     */
    val category: NKbCategory
        get() = NKbCategory(
            id = sections.firstOrNull()?.category ?: 0,
            title = sections.firstOrNull()?.title,
            sections = sections
        )
}
