/*
 * Shows store product images as a looping banner strip and reports taps to a callback supplied by
 * the caller. When there are two or more items, the adapter reports Int.MAX_VALUE rows and each
 * position wraps back to a real item. Every bind subscribes a throttled click stream on the image.
 * That stream passes the wrapped item to the holder's callback, which is the adapter's own
 * onBannerClick.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.AdapterStorePromoBannerBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class StoreSubCategoryBannerAdapter(val items: List<StoreProductsItem>?, val onBannerClick: (StoreProductsItem?) -> Unit) :
    RecyclerView.Adapter<StoreSubCategoryBannerAdapter.StoreSubCategoryBannerViewHolder>() {

  override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else if (items.size == 1) 1 else Int.MAX_VALUE

  override fun onBindViewHolder(holder: StoreSubCategoryBannerViewHolder, position: Int) {
    // Example: with 4 items, position 10 maps to 10 % 4 = 2.
    val actualPosition = position % (items?.size ?: 0)
    val banner = items?.get(actualPosition)
    with(holder.binding) {
      Glide.with(root.context).load(banner?.productImage).placeholder(R.drawable.ic_image_placeholder).into(
        promoImage
      )

      // throttleFirst passes the first click and drops further clicks for the next 1000 ms, so a
      // fast double tap reports the banner once. Each subscription sets the view's click listener,
      // so the most recent bind decides which banner is reported.
      val throttleFirst = RxView.clicks(promoImage).throttleFirst(1000, TimeUnit.MILLISECONDS)
      throttleFirst.subscribe { holder.onBannerClick(banner) }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreSubCategoryBannerViewHolder =
    StoreSubCategoryBannerViewHolder(
      AdapterStorePromoBannerBinding.inflate(
        LayoutInflater.from(parent.context), parent
      ), onBannerClick
    )

  /**
   * A nested class, not inner, so it holds no reference to the adapter, only the binding and the
   * click callback.
   */
  class StoreSubCategoryBannerViewHolder(
    val binding: AdapterStorePromoBannerBinding, val onBannerClick: (StoreProductsItem?) -> Unit
  ) : RecyclerView.ViewHolder(binding.root)
}
