/*
 * Converts an untyped result into rows of HomeSubCategoryDTO for a CategoryListView, with the mode
 * fixed at construction deciding how the input is read. In mode 0 the input is taken as a nullable
 * list of CategoryResult. Each entry is copied field by field into a new DTO, and the filled list
 * goes to showCategories. Any other mode treats the input as a Throwable, shows an empty list and
 * prints the stack trace.
 */
package app.callbacks

import com.app.foodmandu.feature.homeCategories.CategoryListView
import com.app.foodmandu.model.CategoryResult
import com.app.foodmandu.model.HomeSubCategoryDTO

class CategoryResultMapper(val view: CategoryListView, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // A null list skips the loop, so the view still receives an empty list rather than
                // null.
                val results = input as List<CategoryResult>?
                val vendors: MutableList<HomeSubCategoryDTO?>? = ArrayList()
                results?.forEach { result ->
                    val homeSubCategoryDTO = HomeSubCategoryDTO()
                    homeSubCategoryDTO.setName(result.name)
                    homeSubCategoryDTO.setVendorLocation(result.address1)
                    // Missing distance becomes 0.0 and a missing id becomes 0 further down, so
                    // these DTO fields never get null.
                    homeSubCategoryDTO.setDistance(result.distance ?: 0.0)
                    homeSubCategoryDTO.setCuisine(result.cuisine)
                    homeSubCategoryDTO.setOpeningHours(result.openingHours)
                    homeSubCategoryDTO.setVendorNotice(result.vendorNotice)
                    // Only a value of exactly 1 counts as favourite; null, 0 or 2 all give false.
                    homeSubCategoryDTO.setIsFavouriteInt(result.isFavorite == 1)
                    homeSubCategoryDTO.setVendorId(result.id ?: 0)
                    homeSubCategoryDTO.setLogo(result.vendorCoverImageName)

                    // A null isVendorClosed is treated like false, so the vendor is marked open
                    // with 0.
                    if (result.isVendorClosed == true) {
                        homeSubCategoryDTO.setVendorClosed(1)
                    } else {
                        homeSubCategoryDTO.setVendorClosed(0)
                    }

                    homeSubCategoryDTO.setImage(result.vendorLogoImageName)

                    homeSubCategoryDTO.setPromoText(result.promoText)
                    homeSubCategoryDTO.setVendorCloseLabel(result.vendorCloseLabel)
                    homeSubCategoryDTO.setEstimatedTime(result.estimatedTime)
                    homeSubCategoryDTO.setDeliveryCharge(result.deliveryCharge)
                    homeSubCategoryDTO.setDormeNixString(result.dormeNixString)
                    homeSubCategoryDTO.setDeliveryDistanceString(result.deliveryDistanceString)

                    vendors?.add(homeSubCategoryDTO)
                }
                view.showCategories(vendors as ArrayList<*>)
            }

            else -> {
                // A non-Throwable input fails this cast before the view is updated.
                val throwable = input as Throwable
                val vendors: MutableList<HomeSubCategoryDTO?>? = ArrayList()
                // The view is cleared with an empty list before the error is logged, so the screen
                // never keeps stale rows after a failure.
                view.showCategories(vendors as ArrayList<*>)
                throwable.printStackTrace()
            }
        }
    }
}
