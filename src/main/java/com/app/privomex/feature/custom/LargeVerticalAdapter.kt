/*
 * Shows a mutable list of ReferenceItem as rows inflated from item_recycle1, each with a captioned
 * image, a title, two subtitles and a logo. onCreateViewHolder inflates a row, and the inner
 * holder looks up its views once and registers itself as the row's click listener.
 * onBindViewHolder then fills those views from the item at the given position. Because the holder
 * is an inner class, it reads the adapter's items and clickListener directly, so a click reports
 * the item's current position and layoutItemId.
 */
package com.app.foodmandu.feature.custom

import runnables.CaptionImageRunnable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.ReferenceItem
import com.bumptech.glide.Glide

class LargeVerticalAdapter(val context: Context, val items: MutableList<ReferenceItem>) :
    RecyclerView.Adapter<LargeVerticalAdapter.LargeVerticalViewHolder>() {
    /**
     * Optional and can be set at any time; while it is null, clicks do nothing because the holder
     * calls it with a safe call.
     */
    var clickListener: OnHomeElementClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LargeVerticalViewHolder, position: Int) {
        // post queues the runnable on the view's message queue, so it runs on the UI thread after
        // this bind has set the image and captions below.
        holder.captionImage?.post(CaptionImageRunnable(context, holder.captionImage, 13))
        // A null or empty URL falls back to a placeholder drawable, so every bind sets some image
        // on a recycled holder.
        if (items[position].imageUrl != null && items[position].imageUrl!!.isNotEmpty()) {
            holder.captionImage.setImage(items[position].imageUrl!!)
        } else {
            holder.captionImage.setImage(R.drawable.ic_placeholder_false_color_large)
        }

        val extraInfo1 = items[position].extraInfo1
        val extraInfo2 = items[position].extraInfo2
        holder.captionImage.setCaptions(extraInfo1, extraInfo2)
        holder.titleView.text = items[position].title
        holder.subtitle1View.text = items[position].subtitle1
        holder.subtitle2View.text = items[position].subtitle2

        // The logo gets the same fallback; loading into the same ImageView again replaces the
        // earlier Glide request for a recycled row.
        if (items[position].logo != null && items[position].logo!!.isNotEmpty()) {
            Glide.with(holder.logoView.context).load(items[position].logo).into(holder.logoView)
        } else {
            Glide.with(holder.logoView.context).load(R.drawable.ic_placeholder_60).into(holder.logoView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeVerticalViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycle1, parent, false)
        return LargeVerticalViewHolder(view)
    }

    inner class LargeVerticalViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val captionImage: TransparentCaptionImageView = itemView.findViewById<View>(R.id.itemCaptionImageView) as TransparentCaptionImageView
        val titleView: TextView = itemView.findViewById<View>(R.id.itemTitle) as TextView
        val subtitle1View: TextView = itemView.findViewById<View>(R.id.itemSubtitle1) as TextView
        val subtitle2View: TextView = itemView.findViewById<View>(R.id.itemSubtitle2) as TextView
        val logoView: ImageView = itemView.findViewById<View>(R.id.logoImage) as ImageView

        override fun onClick(v: View) {
            // NO_POSITION (-1) occurs while the holder is detached or an update is pending;
            // returning early avoids indexing items with -1.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            clickListener?.onItemClicked(absoluteAdapterPosition, items[absoluteAdapterPosition].layoutItemId)
        }

        init {
            view.setOnClickListener(this)
        }
    }
}
