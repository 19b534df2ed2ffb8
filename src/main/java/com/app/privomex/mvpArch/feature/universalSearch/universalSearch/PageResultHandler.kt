package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.RestaurantSearchDTO
import com.app.foodmandu.model.HomeSubCategoryDTO
import kotlin.jvm.functions.Function1

/**
 * Delivers a paginated search result or its error to the view.
 */
class PageResultHandler(
    private val view: UniversalSearchView,
    private val page: Int?,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {

        when (kind) {

            // ════════════════════════════════════
            // ✅ SUCCESS CASE
            // ════════════════════════════════════
            0 -> {

                @Suppress("UNCHECKED_CAST")
                val vendors = result as List<RestaurantSearchDTO?>?

                view.hideProgress()
                view.showPage(page!!, vendors!!)
            }

            // ════════════════════════════════════
            // ❌ ERROR CASE
            // ════════════════════════════════════
            else -> {

                val throwable = result as Throwable

                view.hideProgress()
                val message = throwable.localizedMessage ?: ""
                // Step back one page so the failed page can be requested again
                view.showPageError(if (page!! > 1) page - 1 else page, message)
            }
        }
    }
}
