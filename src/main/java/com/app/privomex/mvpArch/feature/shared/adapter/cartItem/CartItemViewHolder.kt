/*
 * Renders one cart line as a row showing name, price, quantity, an optional note and an optional
 * image, and wires its taps to listeners passed into bind. Each bind reads the Food item, fills
 * the views found once in the constructor, and switches between an available look with quantity
 * controls and an unavailable look with struck-through text and an overlay. The plus and minus
 * buttons read the current quantity back from the quantity text written earlier in bind and report
 * the new value through UpdateItemClickListener, so that text must hold a plain integer.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.model.listener.OnProductNameClickListener
import com.app.foodmandu.mvpArch.feature.shared.listeners.UpdateItemClickListener
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.extensions.loadImage
import com.app.foodmandu.util.extensions.setClickListener

/**
 * Holds nullable view references because findViewById returns null when the row layout lacks an
 * id, so bind uses safe calls on most views.
 */
class CartItemViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    val productName: TextView? = itemview.findViewById(R.id.product_name_txt)
    val quantityValue: TextView? = itemview.findViewById(R.id.quantityValue)
    val quantityLabel: TextView? = itemview.findViewById(R.id.quantity_txt)
    val totalPrice: TextView? = itemview.findViewById(R.id.total_price_txt)
    val commentIcon: ImageView? = itemview.findViewById(R.id.commentIcon)
    val increaseButton: ImageView? = itemview.findViewById(R.id.increase_quantity_image)
    val decreaseButton: ImageView? = itemview.findViewById(R.id.minus_quantity_image)
    val quantityControls: LinearLayout? = itemview.findViewById(R.id.quantity_layout)
    val unavailableOverlay: TextView? = itemview.findViewById(R.id.out_of_stock)
    val foodImage: ImageView? = itemview.findViewById(R.id.foodImage)
    val itemContainer: RelativeLayout? = itemview.findViewById(R.id.item_layout)
    val priceLabel: TextView? = itemview.findViewById(R.id.price_txt)
    val subtotalLabel: TextView? = itemview.findViewById(R.id.subTotal_txt)
    val statusLabel: TextView? = itemview.findViewById(R.id.statusLabel)

    companion object {

        @JvmStatic
        fun showNoteDialog(context: Context?, noteText: String?) {

            // The context is force-unwrapped, so calling this with a null context throws before
            // any dialog is built.
            AlertDialog.Builder(context!!)
                .setTitle("Note")
                .setMessage(noteText)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

    }

    fun bind(
        itemObject: Food,
        context: Context?,
        clickListener: OnItemClickListener,
        deliveryScheduleClickListener: OnItemClickListener,
        onUpdateQuantityClickListener: UpdateItemClickListener?
    ) {


        productName?.text = itemObject.getName()

        // For a quantity of 3.0 the text is "Quantity 3"; the prefix is 9 characters, so the span
        // from 9 to the length covers only "3".
        val spannable = SpannableString(
            ("Quantity " + itemObject.getQuantity().toInt())
        )

        // Colours the quantity number that follows the "Quantity " prefix
        spannable.setSpan(

            run {

                // Without a usable context no colour span is created.
                if (context == null || context.resources == null) {

                    null

                } else {

                    ForegroundColorSpan(context.getColor(R.color.imperial_red))

                }

            },
            9,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        quantityValue?.text = "" + itemObject.getQuantity().toInt()
        quantityLabel?.text = spannable

        // The total is only written when a context exists, since the currency prefix comes from
        // resources; 12.5 becomes the prefix followed by "12.50".
        context?.let {
            totalPrice?.text =
                it.getString(R.string.nrs) + String.format(
                    "%.2f",
                    itemObject.totalPrice
                )
        }

        commentIcon?.visibility = run {

            // True when the comment is null or empty, so the note icon shows only for non-blank
            // notes.
            if (itemObject.getComment()?.isEmpty() != false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        commentIcon?.setOnClickListener {

            showNoteDialog(
                context,
                itemObject.getComment()
            )

        }

        // The position is read when the click happens rather than at bind time, so it follows
        // later moves of the row.
        itemView.setOnClickListener {

            clickListener.onClick(absoluteAdapterPosition)

        }

        // A null availability counts as unavailable.
        val isAvailable = itemObject.getAvailable() == true

        if (isAvailable) {

            quantityControls?.visibility = View.VISIBLE
            unavailableOverlay?.visibility = View.GONE
            // Clearing with and-inv removes only the strike-through bit and keeps any other paint
            // flags a recycled view may carry.
            productName?.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            quantityLabel?.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            totalPrice?.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }

        } else {

            quantityControls?.visibility = View.GONE
            unavailableOverlay?.apply { visibility = View.VISIBLE }
            // Replaces the whole flag set with strike-through alone.
            productName?.apply { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
            quantityLabel?.apply { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
            totalPrice?.apply { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
        }

        // Hidden for every item after the availability branch has run.
        quantityLabel?.visibility = View.GONE

        if (itemObject.getShowItemImage() == true) {

            foodImage?.visibility = View.VISIBLE
            foodImage.loadImage(itemObject.foodImage)

        } else {

            foodImage?.visibility = View.GONE
        }

        // Sends name taps to the row click listener and icon taps to the delivery schedule
        // listener with the item's delivery target id.
        ImageLoadUtils.setProductDeliveryScheduleIcon(
            itemView.context,
            itemObject.name,
            productName,
            itemObject.deliveryScheduleIcon,
            object : OnProductNameClickListener {

                override fun onIconClicked() {

                    deliveryScheduleClickListener
                        .onClick(itemObject.productDeliveryTargetId)
                }

                override fun onNameClicked() {

                    clickListener.onClick(absoluteAdapterPosition)
                }
            }
        )

        increaseButton.setClickListener(object : OnClickListener {
            override fun onClicked() {

                // Reads the quantity shown on screen, e.g. "2" becomes 3, rather than asking the
                // model.
                val quantity = quantityValue?.text.toString().toInt().plus(1)
                onUpdateQuantityClickListener?.onUpdateItemClick(
                    quantity, itemObject
                )

            }
        })

        decreaseButton.setClickListener(object : OnClickListener {
            override fun onClicked() {

                val quantity = quantityValue?.text.toString().toInt()
                // At a quantity of 1 nothing is reported, so this button never asks for zero.
                if (quantity != 1) {

                    onUpdateQuantityClickListener?.onUpdateItemClick(
                        quantity.minus(1), itemObject
                    )
                }

            }
        })


    }
}
