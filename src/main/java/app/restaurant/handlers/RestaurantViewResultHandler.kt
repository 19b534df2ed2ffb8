/*
 * Turns the results of restaurant-detail Rx calls into RestaurantDetailView updates, with `mode`
 * choosing how the value is cast and shown. CallbackDispatcher2 wraps instances as Consumer
 * callbacks, pairing a success mode with an error mode. Modes 0 through 8 update the view and then
 * call showProgress. Mode 9 builds a Restaurant from a vendor detail list, and any other mode
 * treats the value as an error passed to showRestaurant.
 */
package app.restaurant.handlers

import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.RestaurantLayout
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import kotlin.jvm.functions.Function1

class RestaurantViewResultHandler(
    val view: RestaurantDetailView,
    val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Each cast throws when the value is null or of another type. Mode 9 is the exception: its
     * null check skips every view call when the result is null.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                result as List<*>
                view.showSubCategories(result)
                view.showProgress()
            }
            1 -> {
                result as Throwable
                view.showMessage(result.message)
                view.showProgress()
            }
            2 -> {
                result as Throwable
                view.showMessage(result.message)
                view.showProgress()
            }
            // Modes 3 and 4 cast the value only to check its type; neither the list nor the error
            // is shown, and the view only receives onRequestCompleted.
            3 -> {
                result as List<*>
                view.onRequestCompleted()
                view.showProgress()
            }
            4 -> {
                result as Throwable
                view.onRequestCompleted()
                view.showProgress()
            }
            5 -> {
                result as GeneralSuccessResponse
                view.showSuccessMessage(result.msgText)
                view.showProgress()
            }
            6 -> {
                result as Throwable
                view.showMessage(result.message)
                view.showProgress()
            }
            7 -> {
                result as List<*>
                view.showCategories(result)
                view.showProgress()
            }
            8 -> {
                result as Throwable
                view.showMessage(result.message)
                view.showProgress()
            }
            // Only the first list element is read. A null first element still yields a Restaurant:
            // its string fields become the text "null" (for example, id is "null"), and its
            // numeric and boolean fields take the elvis defaults such as 0.0, 0 and false. In that
            // case showVendorDetail is skipped.
            9 -> {
                (result as List<*>?)?.let {
                    // The catch covers an empty list (reading index 0 throws), a first element
                    // that is not a VendorDetailDto, and any exception from the constructor or the
                    // view calls. In each of these cases the view shows the unavailable message
                    // instead.
                    try {
                        val vendorDetailDto = it[0] as VendorDetailDto?
                        val restaurant = Restaurant(
                            vendorDetailDto?.id.toString(),
                            vendorDetailDto?.name,
                            vendorDetailDto?.shortName,
                            vendorDetailDto?.address1,
                            vendorDetailDto?.cuisine,
                            vendorDetailDto?.vendorCoverImageName,
                            vendorDetailDto?.vendorLogoImageName,
                            vendorDetailDto?.minimumOrderAmount.toString(),
                            vendorDetailDto?.isVendorClosed.toString(),
                            vendorDetailDto?.closeNotice,
                            vendorDetailDto?.hasDeal.toString(),
                            vendorDetailDto?.dealDescription,
                            vendorDetailDto?.locationLat?:0.0,
                            vendorDetailDto?.locationLng?:0.0,
                            vendorDetailDto?.description,
                            vendorDetailDto?.isFavouriteVendor?:0,
                            vendorDetailDto?.openingTime,
                            vendorDetailDto?.closingTime,
                            0,
                            vendorDetailDto?.maxRecurringOrderDate,
                            vendorDetailDto?.recurringOrderAvailableDays,
                            vendorDetailDto?.allowAR?:false,
                            vendorDetailDto?.radiusAR?:0,
                            vendorDetailDto?.multiVendor?:false,
                            vendorDetailDto?.phoneNumber1.toString(),
                            vendorDetailDto?.phoneNumber2.toString(),
                            ArrayList<RestaurantLayout>(),
                            vendorDetailDto?.vendorWebSite,
                            vendorDetailDto?.vendorShareLink,
                            vendorDetailDto?.itemAddWarning,
                            vendorDetailDto?.promoTitle,
                            vendorDetailDto?.promoText,
                            vendorDetailDto?.delivering?:false,
                            vendorDetailDto?.notDeliveryMessage,
                            vendorDetailDto?.notDeliveryMessageColor,
                            vendorDetailDto?.allowSortByCategory?:false,
                            vendorDetailDto?.beyoundHoursWarning,
                            vendorDetailDto?.distance,
                            vendorDetailDto?.deliveryDistanceString,
                            vendorDetailDto?.subMenuVisibility.toString(),
                            vendorDetailDto?.deliveryTimeInfo
                        )
                        // A built restaurant is passed with an empty message, while the failure
                        // paths pass a null restaurant with a message.
                        view.showRestaurant(restaurant, "")
                        if (vendorDetailDto != null) {
                            view.showVendorDetail(vendorDetailDto)
                        }
                        view.showProgress()
                    } catch (throwable: Throwable) {
                        view.showRestaurant(
                            null,
                            "Restaurant is unavailable"
                        )
                        view.showProgress()
                    }
                }
            }
            else -> {
                // Reached by every mode outside 0 to 9, so an unknown mode must receive a
                // Throwable; its message, which may be null, is reported through showRestaurant.
                result as Throwable
                view.showRestaurant(
                    null,
                    result.message
                )
            }
        }
    }
}
