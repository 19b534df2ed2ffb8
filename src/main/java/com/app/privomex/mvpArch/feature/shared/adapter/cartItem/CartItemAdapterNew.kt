/*
 * Renders a read-only list of order items, showing each item's name, quantity and price and
 * marking items whose state is "Changed" or "New". Because isReadOnly is fixed to true, drag
 * support is never installed, row clicks and name clicks are never wired, and the read-only layout
 * is always inflated. Each bind first restores the text colors captured from the first bound row
 * and clears strike-through, then applies any styling for the item's state. This order matters
 * because recycled views would otherwise keep the previous item's styling.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks10.MultiClickListener
import app.cart.actions.ConfirmationHandler
import app.click2.SwitchClickListener
import com.app.foodmandu.R
import com.app.foodmandu.feature.cart.util.ItemTouchHelperAdapter
import com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragmentSetFoodAdapterClosure
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragmentSetFoodAdapterClosure2
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragmentSetFoodAdapterClosure3
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.listener.OnProductNameClickListener
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.Util
import java.util.Collections

class CartItemAdapterNew(
    context: Context?,
    foodList: ArrayList<Food>?,
    val title: String,
    val onRemoveClick: OrderHistoryDetailNewFragmentSetFoodAdapterClosure,
    val onItemClick: OrderHistoryDetailNewFragmentSetFoodAdapterClosure2,
    val onNameClick: OrderHistoryDetailNewFragmentSetFoodAdapterClosure3
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    var recyclerView: RecyclerView? = null
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The non-null assertions mean a null context or list fails when the adapter is built, not
     * later during binding.
     */
    val context: Context = context!!
    val foodList: ArrayList<Food> = foodList!!
    /**
     * Every branch checking this flag reads the constant true, which keeps the read-only path in
     * force throughout the adapter.
     */
    val isReadOnly = true
    /**
     * These hold the layout's own text colors, taken from the first bound row before any state
     * coloring runs. They are reapplied on each bind to undo earlier "Changed" styling.
     */
    private var defaultNameColors: ColorStateList? = null
    private var defaultQuantityColors: ColorStateList? = null
    private var defaultPriceColors: ColorStateList? = null
    override fun onItemDismiss(position: Int) {
        val listener =
            ConfirmationHandler(position, 4, this)
        Util.showConfirmDeleteDialog(context, context.getString(R.string.remove_item_msg), listener)
    }

    /**
     * The swaps keep foodList in step with notifyItemMoved. For example, 0 to 2 in [A,B,C] gives
     * [B,C,A].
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

    /**
     * Precondition: onAttachedToRecyclerView must already have stored recyclerView and
     * itemTouchHelper, which it only does when isReadOnly is false.
     */
    fun resetDraggedItem(position: Int) {
        recyclerView!!.findViewHolderForAdapterPosition(position)?.itemView?.alpha = 1.0f
        itemTouchHelper!!.attachToRecyclerView(null)
        onAttachedToRecyclerView(recyclerView!!)
    }

    override fun getItemCount(): Int {
        return foodList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // When read-only, the RecyclerView reference is not kept and no touch helper is created.
        if (!isReadOnly) {
            this.recyclerView = recyclerView
            val callback = SimpleItemTouchHelperCallback(this, context)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper!!.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Fills the row and then styles it by food.state: "Changed" rows get a status label and a
     * strike-through, and "New" rows get an accented status label.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.alpha = 1f
        val food = foodList[position]
        val viewHolder = holder as CartItemViewHolder
        val statusLabel = viewHolder.statusLabel
        val actionImage = viewHolder.commentIcon
        val totalPrice = viewHolder.totalPrice
        val quantity = viewHolder.quantityValue
        val priceContainer = viewHolder.itemContainer
        val itemName = viewHolder.productName

        itemName?.text = food.name
        // "Quantity " is nine characters long, so the span from index 9 colors only the number. A
        // quantity converted to 3 gives "Quantity 3", and only "3" is colored.
        val quantityTag = "Quantity ${food.quantity.toInt()}"
        val awesomeText = SpannableString(quantityTag)
        awesomeText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.back)),
            9,
            awesomeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        quantity?.text = awesomeText

        // The total is formatted to two decimals in the default locale after the dollarSign
        // string, so 12.5 is shown as that string followed by "12.50".
        totalPrice?.text = context.getString(R.string.dollarSign) + String.format("%.2f",food.totalPrice)
        // The comment icon shows only when the food has a non-empty comment.
        actionImage?.visibility = if (food.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
        actionImage?.setOnClickListener(SwitchClickListener(viewHolder, 8, food, context))
        priceContainer?.visibility = View.GONE

        // The defaults are captured once, on the first bind. Later binds may reuse views that
        // state styling has already recolored, so capturing again would copy those colors.
        if (defaultNameColors == null) {
            defaultNameColors = itemName?.textColors
            defaultQuantityColors = quantity?.textColors
            defaultPriceColors = totalPrice?.textColors
        }
        statusLabel?.visibility = View.GONE
        defaultNameColors?.let { itemName?.setTextColor(it) }
        defaultQuantityColors?.let { quantity?.setTextColor(it) }
        defaultPriceColors?.let { totalPrice?.setTextColor(it) }
        // Only the strike-through bit is cleared here; the other paint flags are kept.
        itemName?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
        quantity?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
        totalPrice?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }

        if(food.state == "Changed"){

            val priceLabel = viewHolder.priceLabel
            val quantityValue = viewHolder.subtotalLabel

            // The description text becomes the status label. Name, quantity and price turn black,
            // and the name is struck through.
            statusLabel?.visibility = View.VISIBLE
            statusLabel?.text = food.getmDescription()
            statusLabel?.setTextColor(context.getColor(R.color.colorAccent))

            itemName?.setTextColor(context.getColor(R.color.black))
            quantity?.setTextColor(context.getColor(R.color.black))
            totalPrice?.setTextColor(context.getColor(R.color.black))
            itemName?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            // This adds a black span over the quantity number on top of the span applied earlier.
            awesomeText.setSpan(
                ForegroundColorSpan(context.getColor(R.color.black)),
                9,
                awesomeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            quantity?.text = awesomeText
            priceContainer?.visibility = View.GONE
            // Assigning ANTI_ALIAS_FLAG replaces all paint flags, which removes any strike-through
            // on quantity and price.
            quantity?.paintFlags = Paint.ANTI_ALIAS_FLAG
            totalPrice?.paintFlags = Paint.ANTI_ALIAS_FLAG


            //-- change quantity item--//
            if(food.getmDescription() == "Order has been changed."){
                awesomeText.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.back)),
                    9,
                    awesomeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // This uses the same nine-character prefix, so the span again covers only the old
                // quantity number.
                val priceStrike = "Quantity ${food.oldQuantity}"
                val oldPrice = SpannableString(priceStrike)
                oldPrice.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.black)),
                    9,
                    oldPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                quantity?.text = oldPrice
                quantity?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                priceContainer?.visibility = View.VISIBLE
                // The old amount and the new total are shown with toString, without the dollarSign
                // prefix or the two-decimal format used above.
                totalPrice?.setText(food.oldAmount.toString())
                totalPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                quantityValue?.setText(food.totalPrice.toString())
                quantityValue?.setTextColor(context.getColor(R.color.back))
                // The priceLabel receives the current quantity text, while subtotalLabel, held in
                // quantityValue, receives the new total.
                priceLabel?.text = awesomeText
                priceLabel?.setTextColor(context.getColor(R.color.back))
                itemName?.setTextColor(context.getColor(R.color.back))
                // Replacing the flags clears the name's strike-through from the "Changed" branch,
                // so in this case only the old quantity and old price stay struck.
                itemName?.paintFlags = Paint.ANTI_ALIAS_FLAG

            }

        }else if(food.state == "New"){
            //-- add new item --//
            statusLabel?.visibility = View.VISIBLE
            // New items show their description in the accent color, and the price container stays
            // hidden.
            statusLabel?.text = food.getmDescription()
            statusLabel?.setTextColor(context.getColor(R.color.colorAccentA400))
            priceContainer?.visibility = View.GONE
        }


        //if cart is in readonly, disabling it.
        if (!isReadOnly) {
            // Row clicks are wired only when the adapter is editable.
            viewHolder.itemView.setOnClickListener(MultiClickListener(this, holder, 0))
        }

        // The listener's icon callback always forwards the food's productDeliveryTargetId to
        // onItemClick. The name callback does nothing while isReadOnly is true.
        ImageLoadUtils.setProductDeliveryScheduleIcon(
            holder.itemView.context,
            food.name,
            itemName,
            food.deliveryScheduleIcon,
            object : OnProductNameClickListener {
                override fun onIconClicked() {
                    onItemClick.onClick(food.productDeliveryTargetId)
                }

                override fun onNameClicked() {
                    // absoluteAdapterPosition is read at click time, so it reflects the row's
                    // position then and not the position it had when bound.
                    if (!isReadOnly) onNameClick.onClick(viewHolder.absoluteAdapterPosition)
                }
            })
    }

    /**
     * viewType is ignored; the isReadOnly flag alone picks the layout, and both branches wrap the
     * view in CartItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (isReadOnly) {
            val v = inflater.inflate(R.layout.list_view_item_row_checkout_readonly, parent, false)
            CartItemViewHolder(v)
        } else {
            val v = inflater.inflate(R.layout.list_view_item_row_checkout_editable, parent, false)
            CartItemViewHolder(v)
        }
    }
}
