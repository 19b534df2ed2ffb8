/*
 * Binds a nullable list of UserRating entries to rows inflated from item_vendor_review_layout, one
 * row per rating. onCreateViewHolder inflates each row with the activity as context and passes the
 * activity to each DormeNixViewHolder. onBindViewHolder then fills that holder's text views,
 * rating bar and image list from the rating at the bound position. Optional parts of a row are
 * shown or hidden for each rating, so a recycled holder does not keep the previous rating's
 * comment, dates, images or reply block.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.dormeNix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.model.response.vedorRating.UserRating
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix.DormeNixViewHolder
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.show

class DormeNixAdapter(val activity: DormeNixActivity, val ratings: ArrayList<UserRating>?) :
        RecyclerView.Adapter<DormeNixViewHolder>() {


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no bind is requested for it.
        return ratings?.size?: 0
    }

    override fun onBindViewHolder(holder: DormeNixViewHolder, position: Int) {
        val viewHolder = holder as DormeNixViewHolder
        ratings?.let {
            val rating = it[position]
            val container = viewHolder.containerLayout
            val dateTextView = viewHolder.dateView
            val subTitleTextView = viewHolder.ratingCountView
            val commentTextView = viewHolder.vendorNameView
            val titleTextView = viewHolder.titleView
            val reviewerName = viewHolder.reviewerNameView
            val commentView = viewHolder.commentView

            val ratingBar = viewHolder.ratingBar

            // The reviewer's name is the first and last name joined by one space, so firstName "A"
            // with an empty lastName gives "A ".
            val commentTitle = "${rating.firstName} ${rating.lastName}"

            titleTextView.text = String.format(commentTitle)
            // The food condition and packaging scores are wrapped in parentheses, so a score of 4
            // shows as "(4)".
            reviewerName.text = String.format("(${rating.foodConditionScore})")
            commentView.text = String.format("(${rating.packagingScore})")
            // RatingBar.rating takes a Float, so overall is converted.
            ratingBar.rating = rating.overall.toFloat()



            // Each optional field is set to shown or hidden on every bind, because the holder may
            // come from a row that had the opposite state.
            if (rating.comment.isNotEmpty()) {
                commentTextView.show()
                commentTextView.text = it[position].comment
            } else {
                commentTextView.hide()
            }

            // An empty orderDate hides the line; otherwise the line reads "Ordered on " followed
            // by the date.
            if (rating.orderDate != "") {
                subTitleTextView.text = String.format("Ordered on ${rating.orderDate}")
                subTitleTextView.visibility = View.VISIBLE
            } else {
                subTitleTextView.hide()
            }

            if (rating.ratedDate != "") {
                dateTextView.text = rating.ratedDate
                dateTextView.visibility = View.VISIBLE
            } else {
                dateTextView.hide()
            }

            // The holder's image list is cleared before it is refilled, so a reused holder drops
            // the previous rating's images. Its adapter is then notified, even when the list stays
            // empty.
            viewHolder.images.clear()
            if (rating.images != null && rating.images.isNotEmpty()) {
                viewHolder.images.addAll(rating.images)
            }
            viewHolder.imagesAdapter?.notifyDataSetChanged()

            // The reply container is visible only when replyMessage is non-empty; the reply text
            // views below are filled either way.
            if (rating.dormeNix.replyMessage.isNotEmpty()) {
                container.show()
            } else {
                container.hide()
            }

            var orderCountReply = ""

            // Without a vendor name, the header falls back to "Reply From Vendor".
            if (rating.dormeNix.vendorName.isNotEmpty()) {
                orderCountReply = String.format("Reply From ${rating.dormeNix.vendorName}")

            } else {
                orderCountReply = String.format("Reply From Vendor")

            }
            viewHolder.orderCountView.text = "$orderCountReply"
            viewHolder.footerView.text =
                    "${rating.dormeNix.replyMessage}"

            viewHolder.deliveryTimeView.text = "${rating.dormeNix.replyDate}"





        }
    }

    /**
     * Passing false lets the RecyclerView attach the row itself, while the layout params still
     * come from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DormeNixViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_vendor_review_layout, parent, false)

        return DormeNixViewHolder(activity, view)
    }


}
