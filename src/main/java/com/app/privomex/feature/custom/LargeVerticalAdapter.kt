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
    var clickListener: OnHomeElementClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LargeVerticalViewHolder, position: Int) {
        val vh = holder

        vh.captionImage?.post(CaptionImageRunnable(context, vh.captionImage, 13))
        if (items[position].imageUrl != null && items[position].imageUrl!!.isNotEmpty()) {
            vh.captionImage.setImage(items[position].imageUrl!!)
        } else {
            vh.captionImage.setImage(R.drawable.ic_placeholder_false_color_large)
        }

        val extraInfo1 = items[position].extraInfo1
        val extraInfo2 = items[position].extraInfo2
        vh.captionImage.setCaptions(extraInfo1, extraInfo2)
        vh.titleView.text = items[position].title
        vh.subtitle1View.text = items[position].subtitle1
        vh.subtitle2View.text = items[position].subtitle2

        if (items[position].logo != null && items[position].logo!!.isNotEmpty()) {
            Glide.with(vh.logoView.context).load(items[position].logo).into(vh.logoView)
        } else {
            Glide.with(vh.logoView.context).load(R.drawable.ic_placeholder_60).into(vh.logoView)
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
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            clickListener?.onItemClicked(absoluteAdapterPosition, items[absoluteAdapterPosition].layoutItemId)
        }

        init {
            view.setOnClickListener(this)
        }
    }
}
