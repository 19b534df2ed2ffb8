/*
 * Shows a list of shopping-cart baskets, one product_rv_vertical row each, with vendor logo, name,
 * address, total price, item count and delivery hours. When attached to a RecyclerView, it builds
 * an ItemTouchHelper around a SimpleItemTouchHelperCallback that is given this adapter, whose
 * onItemMove and onItemDismiss implement ItemTouchHelperAdapter. onItemDismiss removes nothing
 * itself and only opens a delete confirmation. restoreItemAt resets the swiped row's alpha and
 * rebuilds the helper. Each row's click handler is built from the fragment field, which callers
 * assign after construction.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.shoppingCart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.ConfirmationHandler
import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ShoppingCartViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ShoppingCartViewHolderBindClosure
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.util.ImageLoadUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.onClick
import java.util.ArrayList
import java.util.Collections

class ShoppingCartAdapterNew(val context: Context?, val shoppingCartList: ArrayList<ShoppingCart?>) : RecyclerView.Adapter<ShoppingCartViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Replaced with a new instance each time onAttachedToRecyclerView runs, including when
     * restoreItemAt calls it.
     */
    var itemTouchHelper: ItemTouchHelper?=null
    var fragment:ShoppingCartFragment?=null
    /**
     * Set in onAttachedToRecyclerView; while it is null, restoreItemAt can neither find the row
     * nor re-attach a helper.
     */
    var recyclerView: RecyclerView?=null
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moving down uses adjacent swaps so the items in between shift up one place: from 1 to 3
        // on [a,b,c,d] swaps (1,2) then (2,3), giving [a,c,d,b].
        if (fromPosition<toPosition){
            for (i in fromPosition until toPosition){
                Collections.swap(shoppingCartList,i,i+1)
            }
        }else{
            // Moving up, 3 to 1 on [a,b,c,d] swaps (3,2) then (2,1), giving [a,d,b,c]; the loop
            // stops at toPosition+1, so nothing before toPosition is touched.
            for (i in fromPosition downTo (toPosition+1)){
                Collections.swap(shoppingCartList,i,i-1)
            }
        }

        // The list is already reordered at this point, so the move notification matches the data
        // RecyclerView reads back.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        // The dialog's handler receives the swiped position, the value 5 and this adapter.
        val handler=ConfirmationHandler(position,5,this)
        Util.showConfirmDeleteDialog(context,"Are you sure you want to delete this basket?",handler)
    }

    // Undoes a swipe: shows the row again and re-attaches the touch helper
    fun restoreItemAt(position: Int) {
        recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.alpha = 1F
        // The old helper is detached first; onAttachedToRecyclerView then creates a new callback
        // and helper for the same RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        recyclerView?.let { onAttachedToRecyclerView(it) }
    }

    override fun getItemCount(): Int {
        return shoppingCartList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView=recyclerView
        val callback = SimpleItemTouchHelperCallback(this,context)
        callback.viewType=0
        itemTouchHelper= ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ShoppingCartViewHolder, position: Int) {
        // Nothing is bound when the context is null, so the row keeps its inflated or previously
        // bound contents.
        context?.let { context ->
            val shoppingCart = shoppingCartList.get(position)
            val fr = fragment
            ImageLoadUtil.loadImage(shoppingCart?.vendorLogo, holder.productImage, R.drawable.placeholder_img)
            holder.apply {
                itemNameText?.text = shoppingCart?.vendorName
                quantityText?.text = shoppingCart?.vendorAddress ?: ""
                val itemCount = shoppingCart?.itemCount
                // a non-null item count implies a non-null cart
                if (shoppingCart != null && itemCount != null) {
                    // For totalPrice 12.5 and itemCount 3, this appends "12.50 (3 items)" after
                    // the price_new string; a count of 1 gives "(1 item)".
                    priceText?.text = context.getString(R.string.price_new) + String.format("%.2f",shoppingCart.totalPrice) + " ($itemCount ${if (itemCount >1) "items)" else "item)"}"
                }
                totalText?.text = context.getString(R.string.delivery_hours)+shoppingCart?.deliveryHour
                // The click closure is built from the fragment and cart as they are at bind time,
                // so a fragment assigned later only reaches rows bound afterwards.
                itemView.onClick(ShoppingCartViewHolderBindClosure(fr,shoppingCart))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.product_rv_vertical, parent, false
        )
        return ShoppingCartViewHolder(view)
    }

    companion object{

    }



}
