/*
 * Connects a RecyclerView to CartListItemBottomSheetViewHolder, building each holder's view by
 * inflating CartListItemBottomSheetRvBinding.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItemBottomSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.CartListItemBottomSheetRvBinding
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CartListItemBottomSheetViewHolder

class CartListItemBottomSheetAdapter : RecyclerView.Adapter<CartListItemBottomSheetViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartListItemBottomSheetViewHolder {
        // The parent is passed so the inflated root takes its layout params, but attachToParent is
        // false because RecyclerView attaches item views itself; only the root view is handed to
        // the holder.
        return CartListItemBottomSheetViewHolder(
            CartListItemBottomSheetRvBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
    }

    override fun getItemCount(): Int = 0

    override fun onBindViewHolder(holder: CartListItemBottomSheetViewHolder, position: Int) {
    }

}
