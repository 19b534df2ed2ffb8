/*
 * Lists UserAddress entries for picking a location, capped at five rows until a MORE row expands
 * it. On creation it looks up LocationPreference.savedAddress in the list and stores its index in
 * LocationPreference.selectedAddressId, which also becomes selectedIndex. Each entry's addressType
 * picks one of three view types: 2 gives the MORE row, 1 a current or saved location row, anything
 * else a regular address row. Clicks on the two address types go to LocationPreferenceListener
 * with the clicked position and a 1 or 0 flag; a MORE click removes index 4 and redraws the whole
 * list.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.shared.listeners.LocationPreferenceListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.LocationSelectionViewHolder
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.extensions.setOnSingleClick

class LocationSelectionAdapter(
    private val activity: PreferredLocationActivity,
    private val addresses: ArrayList<UserAddress>?,
    private val locationListener: LocationPreferenceListener,
) : RecyclerView.Adapter<LocationSelectionViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and handed to each holder as holder.viewType;
     * the values only need to differ from one another.
     */
    private val viewTypeMore = 1000
    private val viewTypeSingle = 2000
    private val viewTypeDefault = 3000
    /**
     * Overwritten in init by LocationPreference.selectedAddressId; the row at this position shows
     * the selection icon.
     */
    var selectedIndex = -1
    /**
     * Set by a MORE click to lift the five-row cap in getItemCount.
     */
    var showAll: Boolean = false

    init {
        // Remember where the saved address sits in the list; without a list the first entry is selected
        val savedAddress = LocationPreference.savedAddress
        if (savedAddress != null) {
            // E.g. a saved id matching the third entry gives 2. If no entry has the saved id, find
            // yields null and indexOf(null) gives -1, so no row is selected; with no saved address
            // the previous selectedAddressId stays.
            val savedAddressIndex = addresses?.indexOf(addresses.find { it.addressId == savedAddress.addressId })
            LocationPreference.selectedAddressId = savedAddressIndex ?: 0
        }
        selectedIndex = LocationPreference.selectedAddressId
    }

    override fun getItemCount(): Int {
        if (addresses == null) return 0
        // The cap reads LocationPreference.selectedAddressId, not selectedIndex. E.g. 8 addresses
        // with selection 3 show rows 0–4 until showAll; with selection 4 or more all 8 show, so
        // the selected row is never cut off.
        return if (addresses!!.size > 5 && LocationPreference.selectedAddressId < 4) {
            if (showAll) {
                addresses.size
            } else {
                5
            }
        } else {
            addresses.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val addressType: Int =
            addresses?.get(position)?.addressType ?: viewTypeDefault
        if (addressType == 2) {
            return viewTypeMore
        } else if (addressType == 1) {
            return viewTypeSingle
        }
        return viewTypeDefault
    }



    override fun onBindViewHolder(
        holder: LocationSelectionViewHolder,
        position: Int
    ) {
        val currentSelectedPosition = selectedIndex
        var selectionIcon = holder.iconView
        var subtitlePlace = holder.subtitleText
        var titlePlace = holder.titleText
        var restaurantNumber = holder.badgeText
        val context = activity
        val s: UserAddress? = addresses?.get(position)

        when(holder.viewType) {
            viewTypeMore -> {
                titlePlace?.text = "MORE"
                titlePlace?.gravity = Gravity.CENTER_VERTICAL
                subtitlePlace?.visibility = View.GONE
                restaurantNumber?.visibility = View.GONE
                selectionIcon?.visibility = View.INVISIBLE
                holder.checkIcon?.visibility = View.INVISIBLE
                holder.arrowIcon?.visibility = View.VISIBLE

            } viewTypeSingle -> {
                     // This type always reads the first address, not the bound position's: an
                     // empty address1 labels the row as current location with no subtitle,
                     // otherwise saved location with address1 as subtitle.
                     if (addresses?.get(0)?.address1.isNullOrEmpty()) {
                         titlePlace?.text = context.getString(R.string.current_location)
                         subtitlePlace?.visibility = View.GONE
                     } else {
                         titlePlace?.text = context.getString(R.string.saved_location)
                         subtitlePlace?.visibility = View.VISIBLE
                     }
                     selectionIcon?.visibility = View.INVISIBLE
                     subtitlePlace?.text = addresses?.get(0)?.address1
                    if (s?.servingRestaurantText != null && s.servingRestaurantText!!.isNotEmpty()) {
                        if (s.servingRestaurantTextColor != null && s.servingRestaurantTextColor!!.isNotEmpty()) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse; only non-empty values reach it.
                            restaurantNumber?.setTextColor(Color.parseColor(s.servingRestaurantTextColor))
                        }
                        restaurantNumber?.text = s.servingRestaurantText
                        restaurantNumber?.visibility = View.VISIBLE
                    } else {
                        restaurantNumber?.visibility = View.GONE
                    }
            } viewTypeDefault -> {

                        titlePlace?.text = s?.addressTitle
                        subtitlePlace?.text = s?.address1

                if (s?.servingRestaurantText != null && s.servingRestaurantText!!.isNotEmpty()) {
                    if (s.servingRestaurantTextColor != null && s.servingRestaurantTextColor!!.isNotEmpty()) {
                        restaurantNumber?.setTextColor(Color.parseColor(s.servingRestaurantTextColor))

                    }
                    restaurantNumber?.text = s.servingRestaurantText
                    restaurantNumber?.visibility = View.VISIBLE
                } else {
                    restaurantNumber?.visibility = View.GONE
                }
            }
        }

        // Runs after the type branches, so it overrides their INVISIBLE icon: the selected
        // position shows the icon whatever its type, all others hide it with GONE.
        if (position ==  currentSelectedPosition) {
            selectionIcon?.visibility = View.VISIBLE
        } else {
            selectionIcon?.visibility = View.GONE
        }
        // absoluteAdapterPosition is read at click time, so it reflects the row's current place
        // rather than the position it was bound at.
        holder.itemView.setOnSingleClick(object : OnClickListener {
            override fun onClicked() {
                when(holder.viewType){
                    viewTypeMore -> {
                        // Removes whatever entry sits at index 4, the fifth row where the capped
                        // list ends, then the full refresh with showAll true lets getItemCount
                        // return the whole shorter list; e.g. 8 entries become 7, all shown.
                        addresses?.removeAt(4)
                        notifyItemRemoved(4)
                        showAll = true
                        notifyDataSetChanged()
                    }
                    viewTypeSingle ->{
                        // The second argument is 1 for the single-location row and 0 for a regular
                        // address; how it is used is up to the listener.
                        locationListener.onPreferenceChanged(holder.absoluteAdapterPosition,1)
                    }
                    viewTypeDefault ->{
                        locationListener.onPreferenceChanged(holder.absoluteAdapterPosition,0)
                    }
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationSelectionViewHolder {
        // viewType is passed in so the holder exposes it as holder.viewType, which both the bind
        // branches and the click handler switch on.
        return LocationSelectionViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.adapter_location_selection, parent, false), viewType
        )
    }
}
