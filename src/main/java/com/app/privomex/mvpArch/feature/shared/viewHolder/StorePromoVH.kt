/*
 * Wraps a store banner binding, using rootLayout as the item view, with a fixed count.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.AdapterStoreBannerBinding

class StorePromoVH( val  binding: AdapterStoreBannerBinding,val count: Int ):RecyclerView.ViewHolder(binding.rootLayout){

}
