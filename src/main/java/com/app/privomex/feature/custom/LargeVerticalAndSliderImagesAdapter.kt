/*
 * Shows the slider's ArrayList of ReferenceItem as item_slider2 cells, each an image with an
 * optional subtitle below it. onCreateViewHolder inflates and binds the cell, then fills the
 * holder's nullable view fields and attaches the click handler. onBindViewHolder relies on those
 * fields already being set, because it dereferences them with !!. Images load through Glide with a
 * placeholder and fade in once ready. A click sends the position and the item's layoutItemId,
 * which the parent adapter overwrote with the row's id, to the listener.
 */
package com.app.foodmandu.feature.custom

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemSlider2Binding
import com.app.foodmandu.model.ReferenceItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LargeVerticalAndSliderImagesAdapter(
    val items: ArrayList<ReferenceItem>,
    listener: OnLayoutJElementClickListener
) :
    RecyclerView.Adapter<LargeVerticalAndSliderImagesAdapter.LargeVerticalAndSliderImageViewHolder>() {

    /**
     * Kept as a property so the click handler created in onCreateViewHolder can reach it.
     */
    val listener: OnLayoutJElementClickListener = listener
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LargeVerticalAndSliderImageViewHolder, position: Int) {
        val item = items[position]
        if(item==null){
            return
        }
        // When imageUrl is empty, no Glide request is started at all.
        if (item.imageUrl.isNotEmpty()) {
            Glide.with(holder.imageView!!.context).load(item.imageUrl).placeholder(R.drawable.ic_placeholder_68_34)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on and update the target as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The alpha goes from 0 to 1 over DateUtils.SECOND_IN_MILLIS (1000 ms),
                        // with an accelerating curve, so the fade starts slowly. Returning false
                        // still lets Glide set the drawable.
                        val animation1: Animation = AlphaAnimation(0.0f, 1.0f)
                        animation1.interpolator = AccelerateInterpolator()
                        animation1.duration = DateUtils.SECOND_IN_MILLIS
                        holder.imageView!!.startAnimation(animation1)
                        return false
                    }
                }).into(holder.imageView!!)
        }
        // The subtitle is shown only when it is non-null and non-empty; GONE otherwise collapses
        // its space and hides a recycled cell's old text.
        if (item.subtitle2 != null && item.subtitle2!!.isNotEmpty()) {
            holder.subtitleView!!.text = item.subtitle2
            holder.subtitleView!!.visibility = View.VISIBLE
        } else {
            holder.subtitleView!!.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LargeVerticalAndSliderImageViewHolder {
        val itemViewHolder: LargeVerticalAndSliderImageViewHolder
        val view: View = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_slider2,
            viewGroup,
            false
        )
        val binding = ItemSlider2Binding.bind(view)
        // binding.root is the same view inflated above. The two fields must be assigned here,
        // before any bind, because onBindViewHolder uses them with !!.
        itemViewHolder = LargeVerticalAndSliderImageViewHolder(binding.root)
        itemViewHolder.imageView = binding.sliderImage
        itemViewHolder.subtitleView = binding.textView

        ButterKnife.bind(itemViewHolder, itemViewHolder.itemView)

        // Set once per holder, and the position is read when the click happens. A null
        // layoutItemId throws, and the Int id is converted to Long for the listener.
        itemViewHolder.itemView.setOnClickListener {
            if (itemViewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onLayoutElementClicked(
                itemViewHolder.absoluteAdapterPosition, items[itemViewHolder.absoluteAdapterPosition]!!.layoutItemId!!.toLong()
            )
        }
        return itemViewHolder
    }

    /**
     * Both fields stay null until onCreateViewHolder assigns them from the binding.
     */
    inner class LargeVerticalAndSliderImageViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var imageView: ImageView? = null

        var subtitleView: TextView? = null

    }
}
