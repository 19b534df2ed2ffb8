/*
 * Runs on a timer thread after typing pauses, reads the search field and starts a search for
 * whichever tab is selected. On the vendor tab it copies the query, saved coordinates and a
 * numeric sort code onto the activity and hands a UniversalSearchViewAction to the presenter. On
 * the other tab it hands a SingleSubscriptionAction. Both branches reset their page counter to 1
 * first.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.util.LocationPreference
import java.util.TimerTask

class DelayedSearchTask(val activity: UniversalSearchActivity) : TimerTask() {

    override fun run() {
        // The trim predicate removes leading and trailing spaces and control characters, meaning
        // any character at or below ' '.
        val searchText = activity.binding?.toolbarBinding?.clearableEditText?.text.toString().trim { it <= ' ' }

        // vendorTab must already be set, or the !! throws on the timer thread.
        if (activity.vendorTab!!.isSelected) {
            activity.searchQuery = searchText.toString()

            if (!activity.initialQuery.isNullOrEmpty()) {
                activity.applyLocationSort()
            }

            // Each new query restarts vendor paging from the first page.
            activity.vendorPage = 1
            if (searchText.isEmpty()) {
                // run() is off the main thread, so the header update is posted through
                // runOnUiThread. It is passed 0 here and 1 in the restaurant branch.
                activity.runOnUiThread(SearchHeaderUpdater(activity, 0))
            }

            // Without a saved address, the activity keeps whatever coordinates it already had.
            if (LocationPreference.savedAddress != null) {
                activity.latitude = LocationPreference.latitude
                activity.longitude = LocationPreference.longitude
            }

            // Maps the saved sort preference to the sort code sent with the search
            val sortType = LocationPreference.sortByType
            // With no preference the code is 4. Vendors gives 3 when the address is confirmed and
            // 2 when it is not. Unlisted enum values leave the previous code in place.
            if (sortType == null) {
                activity.sortTypeCode = 4
            } else {
                when (sortType) {
                    SortByType.Distance -> activity.sortTypeCode = 0
                    SortByType.Favourites -> activity.sortTypeCode = 1
                    SortByType.Vendors -> activity.sortTypeCode = if (LocationPreference.isAddressConfirmed) 3 else 2
                    else -> {
                    }
                }
            }

            (activity.presenter as UniversalSearchPresenter).ifViewAttached(
                UniversalSearchViewAction(
                    activity.selfRef,
                    activity.presenter,
                    searchText.toString(),
                    activity.vendorPage,
                    activity.latitude,
                    activity.longitude,
                    activity.sortTypeCode,
                    activity.interactionMode,
                    activity.vendorOnlyMode
                )
            )
        } else {
            // This branch sends no coordinates or sort code, only the query and page.
            activity.searchQuery = searchText.toString()
            activity.restaurantPage = 1

            if (searchText.isEmpty()) {
                activity.runOnUiThread(SearchHeaderUpdater(activity, 1))
            }

            (activity.presenter as UniversalSearchPresenter).ifViewAttached(
                SingleSubscriptionAction(
                    activity.presenter,
                    23,
                    searchText.toString(),
                    activity.restaurantPage
                )
            )
        }
    }
}
