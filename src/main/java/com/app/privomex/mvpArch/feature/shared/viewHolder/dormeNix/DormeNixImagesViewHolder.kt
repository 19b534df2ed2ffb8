/*
 * Attaches a click handler to the rating image of one item view, handing SwitchClickListener the
 * holder itself and a fixed integer.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.click.SwitchClickListener
import com.app.foodmandu.R

class DormeNixImagesViewHolder(view: View, val listener: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    init {
        val imageView: ImageView = view.findViewById(R.id.vendor_rating_image)!!
        imageView.setOnClickListener(SwitchClickListener(this, 5))
    }
}
