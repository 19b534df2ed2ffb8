/*
 * Shows payment methods as single-choice rows in a RecyclerView and reports which one is chosen.
 * onCreateViewHolder inflates item_payment and wires its views into a PaymentViewHolder.
 * onBindViewHolder fills the name, description, promo text and icon, then draws the row as
 * selected when its position equals selectedPosition. A click updates selectedPosition, rebinds
 * the old and the new row so only one looks selected, and passes the position to the listener.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.checkout.PaymentObj
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.cart.paymentBottomSheetFragment.PaymentSelectionListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.PaymentViewHolder
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.extensions.setOnClick
import com.app.foodmandu.util.extensions.showView

class PaymentAdapter(
    private val context: Context,
    private val payments: List<PaymentObj?>?,
    private val listener: PaymentSelectionListener?
) : RecyclerView.Adapter<PaymentViewHolder>() {

    /**
     * Adapter position of the chosen row, or -1 when none is chosen. It is public, so setting it
     * before the rows are bound preselects a row.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return payments?.size ?: 0
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val payment = payments?.get(position)

        val safeIndex = selectedPosition
        val payments = payments

        with(holder) {
            titleText?.text = payment?.paymentName
            subtitleText?.text = payment?.description

            // Null or empty promo text makes amountText GONE so it takes no space; otherwise the
            // text is shown.
            if(payment?.promoText.isNullOrEmpty()){
                amountText?.visibility=View.GONE
            }else{
                amountText?.text = payment?.promoText
                amountText?.visibility=View.VISIBLE
            }

/* load from api if not from default drawable  */
            if (payment?.icon?.trim().isNullOrEmpty()) {
                // Without an icon URL (blank after trimming, or a null payment), the drawable
                // comes from the code. FONEPAY and FONEPAY_PP share one icon, and any unlisted or
                // null code falls back to ic_paysmall.
                when(payment?.code){
                    "ESEWA" -> thumbnail?.setImageResource(R.drawable.ic_esewa)
                    "COD" -> thumbnail?.setImageResource(R.drawable.ic_cash)
                    "CSNICA" -> thumbnail?.setImageResource(R.drawable.ic_csnica)
                    "CONNECTIPS" -> thumbnail?.setImageResource(R.drawable.ic_card)
                    "MELDEREL" -> thumbnail?.setImageResource(R.drawable.ic_melderel)
                    "FONEPAY" -> thumbnail?.setImageResource(R.drawable.ic_fonepay)
                    "FONEPAY_PP" -> thumbnail?.setImageResource(R.drawable.ic_fonepay)
                    "IMEPAY" -> thumbnail?.setImageResource(R.drawable.ic_imepay)
                    else -> thumbnail?.setImageResource(R.drawable.ic_paysmall)
                }

            } else {
                ImageLoadUtils.loadImageWithPlaceholder(
                    payment?.icon,
                    thumbnail,
                    R.drawable.placeholder
                )
                thumbnail?.visibility =View.VISIBLE

            }

            // Each branch sets both the background and the radio, because a recycled holder would
            // otherwise keep the last row's selection look.
            if (absoluteAdapterPosition == safeIndex) {
                container?.setBackgroundResource(R.drawable.selected_bg)
                selectRadio?.isChecked = true
            } else {
                container?.setBackgroundResource(R.drawable.unselected_bg)
                selectRadio?.isChecked = false
            }

            // With 4 payments the last index is 3, so only position 3 gets an INVISIBLE divider,
            // which still keeps its space. With a null list the comparison is against -1, which no
            // bound row matches.
            if (absoluteAdapterPosition == (payments?.size?.let { it - 1 }
                    ?: -1)) {
                divider?.visibility = View.INVISIBLE
            } else {
                divider.showView()
            }

            itemView.setOnClick(object : OnClickListener {
                override fun onClicked() {
                    // Rebinding the old position clears its highlight; the -1 check skips this on
                    // the first pick.
                    if (selectedPosition > -1) {
                        notifyItemChanged(selectedPosition)
                    }
                    this@PaymentAdapter.selectedPosition = absoluteAdapterPosition
                    notifyItemChanged(absoluteAdapterPosition)
                    listener?.onClick(absoluteAdapterPosition)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false)

        val paymentViewHolder = PaymentViewHolder(view)

        // Each lookup uses !!, so creating a holder throws if item_payment lacks any of these
        // seven ids.
        paymentViewHolder.thumbnail = view.findViewById(R.id.paymentLogoView)!!
        paymentViewHolder.titleText = view.findViewById(R.id.paymentType)!!
        paymentViewHolder.subtitleText = view.findViewById(R.id.paymentTypeDescriptionText)!!
        paymentViewHolder.amountText = view.findViewById(R.id.payment_promo_text)!!
        paymentViewHolder.selectRadio = view.findViewById(R.id.selectRadio)!!
        paymentViewHolder.container = view.findViewById(R.id.mainContainer)!!
        paymentViewHolder.divider = view.findViewById(R.id.view)!!

        return paymentViewHolder
    }

}
