/*
 * Turns the outcome of a universal search call into UniversalSearchView updates, with one path for
 * each kind value. On the vendor path it maps each CategoryResult to a HomeSubCategoryDTO,
 * dismisses the progress shown through Util, then hands over the list. The config and load-error
 * paths hide the view's own progress after updating it. The data argument is untyped and is cast
 * on each path, so the caller must pass the type that its kind expects.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.CategoryResult
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.util.Util
import kotlin.jvm.functions.Function1

/**
 * Passes search results, store config and errors to the [UniversalSearchView].
 * [kind] selects which [UniversalSearchView] callback fires with the result.
 */
class SearchResultHandler(
    private val view: UniversalSearchView,
    /** 0=showVendors  1=showStoreConfig  2=showLoadError  other=showErrorMessage */
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The page argument is not kept; this form always builds a vendor handler.
     */
    constructor(page: Int?, view: UniversalSearchView) : this(view, 0)

    override fun invoke(data: Any?) {
        when (kind) {

            // ════════════════════════════════════
            // 🔹 Vendors
            // ════════════════════════════════════
            0 -> {

                @Suppress("UNCHECKED_CAST")
                val response = data as List<CategoryResult>?
                val parsedList = ArrayList<HomeSubCategoryDTO>()

                // A failure while mapping ends the loop but keeps the items already added: if the
                // third item has a null id, item.id!! throws, and the first two are still shown.
                try {

                    response?.forEach { item ->

                        val vendor = HomeSubCategoryDTO().apply {

                            name = item.name
                            vendorLocation = item.address1

                            // A missing distance becomes 0.0, isFavorite counts as a favourite
                            // only when it equals 1, and a null isVendorClosed maps to 0 just like
                            // false.
                            distance = item.distance ?: 0.0

                            cuisine = item.cuisine
                            openingHours = item.openingHours
                            vendorNotice = item.vendorNotice

                            isFavouriteInt =
                                (item.isFavorite == 1)

                            vendorId = item.id!!
                            logo = item.vendorCoverImageName
                            setVendorClosed(
                                if (item.isVendorClosed == true) 1 else 0)

                            image = item.vendorLogoImageName

                            promoText = item.promoText
                            vendorCloseLabel = item.vendorCloseLabel

                            estimatedTime = item.estimatedTime
                            deliveryCharge = item.deliveryCharge

                            dormeNixString = item.dormeNixString
                            deliveryDistanceString = item.deliveryDistanceString
                        }

                        parsedList.add(vendor)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Util.dismissProgress()

                // A null response arrives here as an empty list, so the view is still called.
                view.showVendors(parsedList)
            }

            // ════════════════════════════════════
            // 🔹 Store config
            // ════════════════════════════════════
            1 -> {

                // The config must be non-null; otherwise the !! below throws before hideProgress
                // runs.
                val config = data as StoreConfig?

                view.showStoreConfig(config!!)
                view.hideProgress()
            }

            // ════════════════════════════════════
            // 🔹 Load error
            // ════════════════════════════════════
            2 -> {

                // The data argument is ignored on this path.
                view.showLoadError()
                view.hideProgress()
            }

            // ════════════════════════════════════
            // 🔹 Error message
            // ════════════════════════════════════
            else -> {

                // Null data gives a null message, which is still passed on to the view.
                val message = (data as Throwable?)?.localizedMessage
                view.showMessage(message)
            }
        }
    }
}
