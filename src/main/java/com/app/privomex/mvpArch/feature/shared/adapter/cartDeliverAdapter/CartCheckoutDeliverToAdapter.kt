/*
 * Shows a user's delivery addresses in a RecyclerView for the checkout screen, followed by one
 * trailing row for adding an address. getItemCount reserves that extra slot, getItemViewType tells
 * address positions from the last one, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends clicks back to CartCheckoutFragment. When the adapter is attached, it
 * installs an ItemTouchHelper whose callback is given this adapter, so drags come back through
 * onItemMove and swipes come back through onItemDismiss. userAddressDetails and selectedPosition
 * are public JVM fields that the fragment can read or change directly.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ResultMapper
import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToAddVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToViewHolder
import java.util.Collections

class CartCheckoutDeliverToAdapter(
    private val context: Context,
    @JvmField val userAddressDetails: ArrayList<UserAddressDetail>,
    val fragment: CartCheckoutFragment,
    selectedPosition: Int,
    private val listener: ResultMapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    private var itemTouchHelper: ItemTouchHelper? = null  // Declare ItemTouchHelper
    /**
     * Fixed at true, so getItemViewType only returns 2 for address rows and 3 for the add row.
     */
    private val isExtended: Boolean = true
    private var recyclerView: RecyclerView? = null  // Store the RecyclerView reference
    /**
     * Starts at 0 and is replaced in init by the constructor argument; binding falls back to 0
     * when it is null.
     */
    @JvmField var selectedPosition: Int? = 0

    init {
        this.selectedPosition = selectedPosition
    }

    override fun getItemCount(): Int {
        // The extra slot is the add row, so an empty list still gives a count of 1, with position
        // 0 as the add row.
        return userAddressDetails.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (isExtended) {
            return when (position) {
                // The add row's position equals the list size; for example, with 3 addresses,
                // positions 0 to 2 get type 2 and position 3 gets type 3.
                userAddressDetails.size -> 3
                else -> 2
            }
        }
        return when (position) {
            userAddressDetails.size -> 1
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Each call builds a new callback and helper around this adapter and binds them to the
        // given RecyclerView; resetItemState relies on this to turn gestures back on.
        val callback = SimpleItemTouchHelperCallback(this, context)
        callback.viewType = 0
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0, 2 -> {
                // Direct indexing works here because only positions below the list size get types
                // 0 or 2.
                val item = userAddressDetails[position]
                holder.itemView.alpha = 1f
                (holder as CartDeliverToViewHolder).bind(false, item, fragment, position, selectedPosition?:0)
                // The position is read when the click happens rather than taken from the bound
                // position, so after a drag the click still picks the address now in that row.
                holder.itemView.setOnClickListener {
                    fragment.setDefaultDeliver(
                        userAddressDetails[holder.absoluteAdapterPosition]
                    )
                }
            }
            3, 1 -> {
                holder.itemView.setOnClickListener {
                    fragment.onAddDeliverClick()
                }
            }
        }
    }

    fun resetItemState(position: Int) {
        // Reset the view to its original state
        this.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.alpha = 1f
        // The old helper is detached before onAttachedToRecyclerView creates a new one; both !!
        // calls throw if the adapter was never attached.
        itemTouchHelper!!.attachToRecyclerView(null)  // Detach gesture
        onAttachedToRecyclerView(
            recyclerView!!
        )  // Reattach gesture
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 0 and 2 both use CartDeliverToViewHolder with different layouts; type 1 and
            // any other value use CartDeliverToAddVH.
            0 -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cart_deliver_to, parent, false)
                CartDeliverToViewHolder(item)
            }
            2 -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cart_active_deliver_to, parent, false)
                CartDeliverToViewHolder(item)
            }
            1 -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cart_add_deliver_to, parent, false)
                CartDeliverToAddVH(item)
            }
            else -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cart_extended_add_deliver_to, parent, false)
                CartDeliverToAddVH(item)
            }
        }
    }

    override fun onItemDismiss(position: Int) {
        // Nothing is removed from the list here; the fragment receives the swiped position and
        // decides what happens to it.
        fragment.onDeliverToChanged(
            position
        )
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps carry the item one step at a time so the others keep their order; for
        // example, moving 0 to 2 in [A,B,C] swaps (0,1) and then (1,2), giving [B,C,A].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                userAddressDetails.let { Collections.swap(it, i, i + 1) }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                userAddressDetails.let { Collections.swap(it, i, i - 1) }
            }
        }
        // Called after the list is updated, so the animated move matches the new data.
        this.notifyItemMoved(fromPosition, toPosition)
    }

    companion object
}
