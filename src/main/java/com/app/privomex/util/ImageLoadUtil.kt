package com.app.foodmandu.util

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadUtil {
    /**
     * Load image into [ImageView]
     * @param url Image path url
     * @param imgView [ImageView]
     * @param defaultImg default image resource used if [url] is null or empty
     */
    @JvmStatic
    fun loadImage(url: String?, imgView: ImageView?, defaultImg: Int) {
        if (imgView == null) return
        if (!url.isNullOrEmpty()) {
            Glide.with(imgView.context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .into(imgView)
        } else {
            imgView.setImageResource(defaultImg)
        }
    }

}
