/*
 * Lists saved shopping carts as cards, one per vendor, and supports swipe-to-delete and drag
 * reordering. When the adapter is attached to a RecyclerView, it passes itself to a
 * SimpleItemTouchHelperCallback as the ItemTouchHelperAdapter and attaches an ItemTouchHelper
 * built on it. It keeps that RecyclerView and helper in fields so that a cancelled delete can show
 * the row again and rebuild the helper. Tapping a card opens CartActivity for that cart's
 * restaurant, but only after the fragment field has been set and the internet check passes.
 */
package com.app.foodmandu.feature.cart.myBasket

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.util.ImageLoadUtil
import com.app.foodmandu.util.Util
import java.util.Collections

class ShoppingCartAdapter(
    private val context: Context,
    val carts: ArrayList<ShoppingCart?>
) :
    RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartViewHolder>(), ItemTouchHelperAdapter {
    /**
     * This is set from outside the adapter; while it is null, card taps do nothing.
     */
    var fragment: ShoppingCartFragment? = null

    /**
     * Both fields are filled in onAttachedToRecyclerView, and restoreItemAt dereferences them with
     * !!, so a restore must only happen after attachment.
     */
    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The position is captured when the swipe happens and is used again when the dialog answers,
     * so the list must not shift while the dialog is open.
     */
    override fun onItemDismiss(position: Int) {
        Util.showConfirmDeleteDialog(
            context,
            "Are you sure you want to delete this basket?"
        ) { message ->
            if (message.what == 0) {
                carts[position]?.delete()
                carts.removeAt(position)
                notifyItemRemoved(position)
            } else {
                restoreItemAt(position)
            }
            true
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The item moves one slot at a time through adjacent swaps, so every element in between
        // shifts by one, as notifyItemMoved expects. For example, moving from 1 to 3 swaps (1,2)
        // and then (2,3): the moved item ends at 3, and the old items at 2 and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            var i: Int = fromPosition
            while (i < toPosition) {
                Collections.swap(carts, i, i + 1)
                i++
            }
        } else {
            var i: Int = fromPosition
            while (i > toPosition) {
                Collections.swap(carts, i, i - 1)
                i--
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    // Undoes a swipe: shows the row again and re-attaches the touch helper
    fun restoreItemAt(position: Int) {
        // The swiped row may have been faded out, so its alpha is reset to fully visible; a row
        // that is not on screen is skipped.
        recyclerView!!.findViewHolderForAdapterPosition(position)?.itemView?.setAlpha(1f)
        // The current helper is detached, then onAttachedToRecyclerView builds and attaches a
        // fresh helper on the same RecyclerView.
        itemTouchHelper!!.attachToRecyclerView(null)
        onAttachedToRecyclerView(recyclerView!!)
    }


    override fun getItemCount(): Int {
        return carts.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val itemTouchHelperCallback: SimpleItemTouchHelperCallback =
            SimpleItemTouchHelperCallback(
                this, context
            )
        itemTouchHelperCallback.viewType = 0
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ShoppingCartViewHolder, position: Int) {
        ImageLoadUtil.loadImage(
            carts[position]?.vendorLogo, holder.logoView,
            R.drawable.restaurant_detail_placeholder
        )
        holder.vendorNameView.text = carts[position]?.vendorName
        holder.vendorAddressView.text =
            if (carts[position]?.vendorAddress != null) carts[position]?.vendorAddress else ""
        val itemCount: Int? = carts[position]?.itemCount
        // Produces the total_rs prefix followed by, for example, "250.50 (3 items)". A count of 1,
        // 0 or null takes the singular " item)", and a null count or price prints as "null".
        holder.totalView.text =
            context.getString(R.string.total_rs) + String.format(
                "%.2f",
                carts[position]?.totalPrice
            ) + " (" + itemCount + if ((itemCount ?: 0) > 1) " items)" else " item)"

        holder.deliveryView.text =
            context.getString(R.string.hrs) + carts[position]!!.deliveryHour
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_cart_card, parent, false)
        return ShoppingCartViewHolder(view)
    }

    interface OnShoppingCartSelectedListener

    inner class ShoppingCartViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val vendorNameView: TextView = view.findViewById<TextView>(R.id.text_shopping_cart_item)!!
        val vendorAddressView: TextView =
            view.findViewById<TextView>(R.id.text_shopping_cart_address)!!
        val totalView: TextView = view.findViewById<TextView>(R.id.text_shopping_cart_total)!!
        val deliveryView: TextView = view.findViewById<TextView>(R.id.text_shopping_cart_delivery)!!
        val logoView: ImageView = view.findViewById<ImageView>(R.id.image_shopping_cart_logo)!!

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val fragment = fragment
            if (fragment != null) {
                // absoluteAdapterPosition is read at tap time, so it reflects earlier moves and
                // removals.
                val cartId: Long? = carts[absoluteAdapterPosition]?.id
                val restaurantId = carts[absoluteAdapterPosition]?.getmRestaurantId()
                // Offline taps do nothing. Online, BaseMvpActivity.sessionExpired is set before
                // CartActivity starts with the restaurant id, using the new-task and clear-top
                // flags.
                if (Util.checkInternetConnection(fragment.context)) {
                    BaseMvpActivity.sessionExpired = true
                    fragment.startActivity(
                        Intent(fragment.context, CartActivity::class.java)
                            .putExtra("isCartActionbar", true)
                            .putExtra("cartRestaurantId", restaurantId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
            }
        }
    }

    companion object
}
