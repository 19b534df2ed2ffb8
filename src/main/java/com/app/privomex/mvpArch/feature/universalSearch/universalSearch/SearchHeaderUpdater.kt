/*
 * Runs against a UniversalSearchActivity either to show the progress indicator or to refresh the
 * search header from LocationPreference. For the header it writes the saved address into
 * sortLabel, picks the distanceLabel text, then colors the controls of whichever sort option is
 * stored. Each sort branch calls tintSortIcons on the activity first and only then applies the
 * theme color to its own views. Every view field is read with !!, so run needs the activity's
 * views to be bound before it is posted.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util

/**
 * Modes 0 to 3 call into Util; any other mode updates the location label
 * and highlights the active sort option.
 */
class SearchHeaderUpdater(
    private val activity: UniversalSearchActivity,
    private val mode: Int
) : Runnable {

    override fun run() {

        // Modes 0, 1, 2 and 3 all do the same thing; every other value, such as 4, falls through
        // to the header refresh.
        when (mode) {

            0 -> {
                Util.showProgress(activity)
            }

            1 -> {
                Util.showProgress(activity)
            }

            2 -> {
                Util.showProgress(activity)
            }

            3 -> {
                Util.showProgress(activity)
            }

            else -> {

                // With no saved address the label is hidden and distanceLabel reads "Set
                // Location"; with one, the label shows address1 and distanceLabel reads "Change".
                if (LocationPreference.savedAddress != null) {
                    activity.sortLabel!!.text =
                        LocationPreference.savedAddress?.address1
                } else {
                    activity.sortLabel!!.visibility = View.GONE
                }

                activity.distanceLabel!!.text =
                    if (LocationPreference.savedAddress != null)
                        "Change"
                    else
                        "Set Location"

                // Highlight the active sort row and tint the matching icon with the theme color
                when (LocationPreference.sortByType) {

                    // A null sort type gets the same resetSearchIcon treatment as Relevance and
                    // also colors filterTextQ.
                    null -> {
                        // No sort set — the default sort row is active
                        activity.tintSortIcons()
                        activity.filterTextQ!!.setTextColor(
                            activity.getColor(R.color.blue_theme)
                        )

                        val d = activity.getDrawable(R.drawable.ic_filter_icon)!!
                        activity.resetSearchIcon!!.setImageDrawable(d)
                        // The tint is applied to the same drawable instance that was just set on
                        // resetSearchIcon.
                        d.setTint(activity.getColor(R.color.blue_theme))
                    }

                    SortByType.Distance -> {
                        activity.tintSortIcons()
                        activity.filterTextM!!.setTextColor(
                            activity.getColor(R.color.blue_theme)
                        )
                        activity.distanceIcon!!.setImageResource(R.drawable.ic_sort)
                    }

                    SortByType.Relevance -> {
                        activity.tintSortIcons()

                        val d = activity.getDrawable(R.drawable.ic_filter_icon)!!
                        activity.resetSearchIcon!!.setImageDrawable(d)
                        d.setTint(activity.getColor(R.color.blue_theme))
                    }

                    SortByType.Favourites -> {
                        activity.tintSortIcons()
                        activity.filterTextN!!.setTextColor(
                            activity.getColor(R.color.blue_theme)
                        )

                        val d = activity.getDrawable(R.drawable.ic_favorite)!!
                        activity.favouriteIcon!!.setImageDrawable(d)
                        d.setTint(activity.getColor(R.color.blue_theme))
                    }

                    // Vendors recolors only filterTextL and sets no icon, while Relevance sets
                    // only the icon and recolors no text.
                    SortByType.Vendors -> {
                        activity.tintSortIcons()
                        activity.filterTextL!!.setTextColor(
                            activity.getColor(R.color.blue_theme)
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
