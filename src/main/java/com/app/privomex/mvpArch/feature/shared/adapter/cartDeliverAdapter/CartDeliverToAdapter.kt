/*
 * Shows the user's saved addresses on the address management screen, followed by a trailing add
 * row, and sends clicks and swipes to ManageDeliveryAddressFragment. The list has only two row
 * kinds: addresses and the final add row. On creation, the adapter picks its highlighted index
 * from the first address flagged as default. isSelectable and selectedPosition are passed into
 * every address bind. Drag reordering and swipe handling run through an ItemTouchHelper that is
 * created in onAttachedToRecyclerView and recreated by resetItemState.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToAddVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToViewHolder
import java.util.Collections

class CartDeliverToAdapter(
    private val context: Context,
    private val userAddressDetails: ArrayList<UserAddressDetail>,
    private val fragment: ManageDeliveryAddressFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    private var itemTouchHelper: ItemTouchHelper? = null  // Declare ItemTouchHelper
    /**
     * Passed to every address bind; it stays false until set from outside.
     */
    var isSelectable = false
    var selectedPosition: Int? = 0
    private var recyclerView: RecyclerView? = null  // Store the RecyclerView reference

    init {
        // Select the first address marked as default
        for (index in userAddressDetails.indices) {
            if (userAddressDetails[index].isDefault()) {
                selectedPosition = index
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return userAddressDetails.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position, which equals the list size, is the add row (type 1), and every
        // earlier position is an address (type 0), so the type 2 and 3 branches below never
        // receive holders from this adapter.
        return when (position) {
            userAddressDetails.size -> 1
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val callback = SimpleItemTouchHelperCallback(this, context)
        callback.viewType = 0
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0, 2 -> {
                val item = userAddressDetails[position]
                holder.itemView.alpha = 1f
                (holder as CartDeliverToViewHolder).bind(
                    isSelectable, item, fragment, position, selectedPosition ?: 0
                )
                // Reads the position when the click happens, so after a drag the fragment gets the
                // row's current index and the email of the address now in that row.
                holder.itemView.setOnClickListener {
                    fragment.setDefaultAddress(
                        holder.absoluteAdapterPosition, userAddressDetails[holder.absoluteAdapterPosition].email
                    )
                }
            }
            3, 1 -> {
                holder.itemView.setOnClickListener {
                    fragment.onAddAddressClick()
                }
            }
        }
    }

    fun resetItemState(position: Int) {
        // Restores full opacity on that row if its holder is still laid out; nothing happens if
        // the row is off screen.
        this.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.alpha = 1f
        // Detaches before re-creating the helper; the !! calls throw if the adapter was never
        // attached to a RecyclerView.
        itemTouchHelper!!.attachToRecyclerView(null)  // Detach gesture
        onAttachedToRecyclerView(recyclerView!!)  // Reattach gesture
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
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
            else -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cart_add_deliver_to, parent, false)
                CartDeliverToAddVH(item)
            }
        }
    }

    override fun onItemDismiss(position: Int) {
        // Only the position is reported; the list itself is not changed here.
        fragment.onDeliverToChanged(position)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Moving up walks backward; for example, moving from 3 to 1 swaps (3,2) and then (2,1).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                userAddressDetails.let { Collections.swap(it, i, i + 1) }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                userAddressDetails.let { Collections.swap(it, i, i - 1) }
            }
        }
        // The move is reported after the list is already reordered, so the view and the data
        // agree.
        this.notifyItemMoved(fromPosition, toPosition)
    }

    companion object
}
