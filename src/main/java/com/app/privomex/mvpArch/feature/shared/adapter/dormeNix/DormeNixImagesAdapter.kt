/*
 * Shows one image per URL in a RecyclerView: the row count follows the URL list size, and binding
 * loads the URL at the row's position into that row's image view through Glide.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.dormeNix

import app.privomex.lambda.DispatchFunction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix.DormeNixImagesViewHolder
import com.bumptech.glide.Glide

class DormeNixImagesAdapter(val context: Context, val imageUrls: ArrayList<String>, val callback: DispatchFunction) : RecyclerView.Adapter<DormeNixImagesViewHolder>() {
    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: DormeNixImagesViewHolder, position: Int) {

        val viewHolder = holder as DormeNixImagesViewHolder

        // The inflated layout must contain this image view id, or findViewById returns null and
        // the !! below throws.
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.item_food_image_view)
        Glide.with(viewHolder.itemView.context).load(imageUrls[position]).into(imageView!!)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DormeNixImagesViewHolder {

        // Rows are inflated with attachToRoot false, so the RecyclerView attaches each row itself.
        return DormeNixImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vendor_review_food_image, parent, false)) { }
    }
}
