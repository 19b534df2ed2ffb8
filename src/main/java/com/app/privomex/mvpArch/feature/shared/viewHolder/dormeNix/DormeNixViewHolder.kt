/*
 * Holds the views of one rating row and sets up a nested, horizontally scrolling list of its
 * images. Each view is looked up once when the holder is built, and the non-null assertions make a
 * layout without one of these ids fail right then. The images list is created empty with the
 * holder and handed to the images adapter in init, and both stay on the holder as fields.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.adapter.dormeNix.DormeNixImagesAdapter
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import app.privomex.lambda.DispatchFunction

class DormeNixViewHolder(context: DormeNixActivity, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.vendor_rating_checkout_cuisine_name)!!
    val ratingCountView: TextView = view.findViewById(R.id.vendor_rating_count)!!
    val dateView: TextView = view.findViewById(R.id.vendor_rating_checkout_cuisine_date)!!
    val reviewerNameView: TextView = view.findViewById(R.id.vendor_rating_reviewer_name)!!
    val commentView: TextView = view.findViewById(R.id.vendor_rating_comment)!!
    val ratingBar: RatingBar = view.findViewById(R.id.vendor_rating_bar)!!
    val vendorNameView: TextView = view.findViewById(R.id.vendor_rating_vendor_name)!!
    /**
     * Declared above the init block so the list already exists when it is passed to the adapter,
     * since Kotlin runs property initializers and init blocks in declaration order.
     */
    val images = ArrayList<String>()
    val containerLayout: ConstraintLayout = view.findViewById(R.id.vendor_rating_item_container)!!
    /**
     * Assigned only in the init block, after the images recycler view has been found and given its
     * layout manager.
     */
    val imagesAdapter: DormeNixImagesAdapter
    val orderCountView: TextView = view.findViewById(R.id.vendor_rating_order_id)!!
    val deliveryTimeView: TextView = view.findViewById(R.id.vendor_rating_delivery_time)!!
    val footerView: TextView = view.findViewById(R.id.reviews_item_container)!!

    init {
        val imagesRecyclerView = view.findViewById<RecyclerView>(R.id.vendor_rating_images_recyclerview)!!
        // Horizontal and not reversed, so the images sit in one row that scrolls left to right.
        imagesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = DormeNixImagesAdapter(context, images, DispatchFunction(this, context, 0))
        imagesRecyclerView.adapter = imagesAdapter
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
