/*
 * Creates brand rows for a store filter list: each row is inflated from a layout, checked for its
 * checkbox and brand-name views, and wrapped in a holder whose checkbox forwards state changes
 * through a dispatcher bound to that holder.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeFilterAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView
import app.listeners.CheckedChangeDispatcher

class StoreFilterBrandAdapter : RecyclerView.Adapter<StoreFilterBrandListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StoreFilterBrandListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_filter_brand_layout, parent, false)
        // ID of the first required child view that could not be found
        var missingId = R.id.brandCheckBox
        // The checkbox is looked up first, so when both views are absent the error names the
        // checkbox ID.
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.brandCheckBox)
        if (checkBox != null) {
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            val layout = view as RelativeLayout
            if (ViewBindings.findChildViewById<MediumTextView>(view, R.id.brandName) != null) {
                val holder = StoreFilterBrandListViewHolder(layout)
                // The listener is attached once per holder, at creation, not on each bind.
                checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(holder, 2))
                return holder
            }
            missingId = R.id.brandName
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: StoreFilterBrandListViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 0
}
