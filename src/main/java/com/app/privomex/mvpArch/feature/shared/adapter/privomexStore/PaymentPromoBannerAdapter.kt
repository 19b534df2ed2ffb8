/*
 * Displays payment promo banner images in a RecyclerView and loops them when there are two or
 * more. The item count is raised to Int.MAX_VALUE and onBindViewHolder folds each position back
 * onto the list with modulo, so scrolling keeps cycling through the banners. A CompositeDisposable
 * is created when the adapter is attached to a RecyclerView and disposed when it is detached.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.AdapterStorePromoBannerBinding
import com.app.foodmandu.model.restaurant.PaymentPromoBanner
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable

class PaymentPromoBannerAdapter(val banners: List<PaymentPromoBanner>?) : RecyclerView.Adapter<PaymentPromoBannerAdapter.StorePromoBannerViewHolder>() {
  /**
   * Null until onAttachedToRecyclerView runs; each attach replaces it with a new instance.
   */
  private var disposables: CompositeDisposable? = null

  /*
   * More than one banner gives an endless list so the banners repeat
   * */
  override fun getItemCount(): Int = if (banners.isNullOrEmpty()) 0 else if (banners.size == 1) 1 else Int.MAX_VALUE



  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    disposables = CompositeDisposable()
  }

  override fun onBindViewHolder(holder: StorePromoBannerViewHolder, position: Int) {
    // Example: with 3 banners, position 7 gives 7 % 3 = 1, the second banner. Binds only happen
    // when getItemCount is above zero, so the list is non-empty here and the modulo never divides
    // by zero.
    val actualPosition = position % (banners?.size ?: 0)
    val banner = banners?.get(actualPosition)
    with(holder.binding) {
      // The placeholder shows until Glide has loaded the banner image.
      Glide.with(root.context).load(banner?.image).placeholder(R.drawable.ic_image_placeholder).into(promoImage)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePromoBannerViewHolder = StorePromoBannerViewHolder(AdapterStorePromoBannerBinding.inflate(LayoutInflater.from(parent.context), parent))

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Disposes what was added since the last attach; the next attach creates a new container.
    disposables?.dispose()
  }

  inner class StorePromoBannerViewHolder(val binding: AdapterStorePromoBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
