/*
 * Binds foodList to cart_item rows through CartItemViewHolder and supports drag reordering once it
 * is attached to a RecyclerView. onAttachedToRecyclerView stores the RecyclerView and installs an
 * ItemTouchHelper whose SimpleItemTouchHelperCallback holds this adapter. Through that adapter the
 * helper reaches onItemMove, which permutes foodList in place, and onItemDismiss, which asks for
 * confirmation before anything else happens. resetDraggedItem depends on the RecyclerView stored
 * during attachment.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.ConfirmationHandler
import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentUpdateDataInViewClosure
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentUpdateDataInViewClosure2
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentUpdateDataInViewClosure3
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentUpdateDataInViewClosure4
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogInteractor
import com.app.foodmandu.util.Util
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections

class CartItemAdapter(
    val context: Context?,
    val itemLimit : Int?,
    val foodList: ArrayList<Food>,
    var onQuantityChanged: CartFragmentUpdateDataInViewClosure,
    var onItemClick: CartFragmentUpdateDataInViewClosure2,
    var onNameClick: CartFragmentUpdateDataInViewClosure3,
    val onRemoveClick: CartFragmentUpdateDataInViewClosure4
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    var recyclerView: RecyclerView? = null
    var itemTouchHelper: ItemTouchHelper? = null
    val editDialogInteractor = EditShoppingCartDialogInteractor()
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        this.onQuantityChanged = onQuantityChanged
        this.onItemClick = onItemClick
        this.onNameClick = onNameClick
    }


    override fun onItemDismiss(position: Int) {
        // Only the confirmation dialog opens here. The handler gets the dismissed position and
        // this adapter, and foodList is left untouched.
        val listener = ConfirmationHandler(position, 3, this)
        Util.showConfirmDeleteDialog(context, context?.getString(R.string.remove_item_msg).orEmpty(), listener)
    }

    /**
     * Moving down the list bubbles the item forward one swap at a time, and moving up bubbles it
     * back. For example, 3 to 0 in [A,B,C,D] swaps (3,2), (2,1) and (1,0), giving [D,A,B,C], which
     * is the single move that notifyItemMoved reports.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swap the items in the list
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(
                    foodList,
                    i,
                    i + 1
                )
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(
                    foodList,
                    i,
                    i - 1
                )
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun resetDraggedItem(position: Int) {
        // The row is only found if it is still laid out at this position; otherwise the safe calls
        // skip the alpha reset.
        recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.alpha = 1.0f
        itemTouchHelper?.attachToRecyclerView(null)
        // Detaching and then re-attaching through onAttachedToRecyclerView replaces the touch
        // helper with a newly built one for the same RecyclerView.
        recyclerView?.let { onAttachedToRecyclerView(it) }
    }



    override fun getItemCount(): Int {
        return foodList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val callback = SimpleItemTouchHelperCallback(this, context)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This clears any leftover translucency on a recycled view before new data is shown.
        holder.itemView.alpha = 1f

        val food = foodList[position]
        val viewHolder = holder as CartItemViewHolder

        viewHolder.bind(food,context,onNameClick,onItemClick,onRemoveClick)


    }

    /**
     * viewType is ignored, and every row uses the cart_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.cart_item, parent, false)

        return CartItemViewHolder(v)
    }

    companion object

}
