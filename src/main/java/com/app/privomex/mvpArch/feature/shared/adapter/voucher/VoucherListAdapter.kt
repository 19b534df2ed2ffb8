/*
 * Turns a nullable list of nullable VoucherListResponse items into voucher cards inflated from
 * item_voucher_vault. onCreateViewHolder passes the two click callbacks and the source and filter
 * strings to each VoucherViewHolder. onBindViewHolder later reads that holder's fromPage and
 * fromVoucherType to pick one of two card styles. Binding runs in two passes. First, the icon and
 * each text field are shown or hidden depending on whether their value is null or empty. Then the
 * page check overrides the status label's visibility and sets the action label, the copy icon and
 * the edge backgrounds.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.voucher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemVoucherVaultBinding
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.VoucherViewHolder
import com.bumptech.glide.Glide

/**
 * vouchers may be null and may hold null entries. Both callbacks take a String. source and filter
 * are not read here; they are handed to every holder this adapter creates.
 */
class VoucherListAdapter(private val vouchers: List<VoucherListResponse?>?,
                         private val onVoucherClick: (String) -> Unit,
                         private val onActionClick: (String) -> Unit, private val source: String, private val filter: String) : RecyclerView.Adapter<VoucherViewHolder>() {


    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return vouchers?.size ?: 0

    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val viewHolder = holder as VoucherViewHolder
        vouchers?.let {
            // item may be null, and each item?. access then yields null, which isNullOrEmpty
            // treats as empty. A null entry therefore binds as a card with its icon cleared, every
            // optional text hidden and the inactive status style.
            val item = it[position]
            val voucherListItemBinding = viewHolder.binding

            // When a URL is present, Glide loads the icon. Otherwise the view's Glide request is
            // cleared and its drawable removed, so a recycled card neither shows nor later
            // receives the previous voucher's icon.
            if (!item?.voucherIcon.isNullOrEmpty()) {
                Glide.with(voucherListItemBinding.imgVoucherIcon.context)
                        .load(item?.voucherIcon).into(voucherListItemBinding.imgVoucherIcon)
            } else {
                Glide.with(voucherListItemBinding.imgVoucherIcon.context).clear(voucherListItemBinding.imgVoucherIcon)
                voucherListItemBinding.imgVoucherIcon.setImageDrawable(null)
            }

            // txtVoucherTitleAlt is hidden in both branches, so this check can only ever show
            // txtVoucherTitle.
            if (!item?.voucherTitle.isNullOrEmpty()) {
                voucherListItemBinding.txtVoucherTitleAlt.visibility = View.GONE
                voucherListItemBinding.txtVoucherTitle.visibility = View.VISIBLE
                voucherListItemBinding.txtVoucherTitle.text = item?.voucherTitle
            } else {
                voucherListItemBinding.txtVoucherTitleAlt.visibility = View.GONE
                voucherListItemBinding.txtVoucherTitle.visibility = View.GONE
            }

            if (!item?.vendorName.isNullOrEmpty()) {
                voucherListItemBinding.txtVendorName.visibility = View.VISIBLE
                voucherListItemBinding.txtVendorName.text = item?.vendorName
            } else {
                voucherListItemBinding.txtVendorName.visibility = View.GONE
            }

            if (!item?.voucherSubTitle.isNullOrEmpty()) {
                voucherListItemBinding.txtVoucherSubTitle.visibility = View.VISIBLE
                voucherListItemBinding.txtVoucherSubTitle.text = item?.voucherSubTitle
            } else {
                voucherListItemBinding.txtVoucherSubTitle.visibility = View.GONE
            }

            if (!item?.voucherCode.isNullOrEmpty()) {
                voucherListItemBinding.txtVoucherCode.visibility = View.VISIBLE
                voucherListItemBinding.txtVoucherCode.text = item?.voucherCode
            } else {
                voucherListItemBinding.txtVoucherCode.visibility = View.GONE
            }

            if (!item?.validTill.isNullOrEmpty()) {
                voucherListItemBinding.txtValidTill.visibility = View.VISIBLE
                voucherListItemBinding.txtValidTill.text = item?.validTill
            } else {
                voucherListItemBinding.txtValidTill.visibility = View.GONE
            }

            // Status visibility set here is provisional, because the fromPage check below sets it
            // again in both of its branches.
            if (!item?.voucherStatus.isNullOrEmpty()) {
                voucherListItemBinding.txtVoucherStatus.visibility = View.VISIBLE
                voucherListItemBinding.txtVoucherStatus.text = item?.voucherStatus
            } else {
                voucherListItemBinding.txtVoucherStatus.visibility = View.GONE
            }

            // The comparison ignores case through uppercase, so "active" or "Active" gets the
            // green active style. A null status or any other text gets the grey inactive style.
            if (item?.voucherStatus?.uppercase() == "ACTIVE") {
                voucherListItemBinding.txtVoucherStatus.setBackgroundResource(R.drawable.bg_voucher_list_status_active)
                voucherListItemBinding.txtVoucherStatus.setTextColor(holder.itemView.context.getColor(R.color.colorGreen))
            } else {
                voucherListItemBinding.txtVoucherStatus.setBackgroundResource(R.drawable.bg_voucher_list_status_inactive)
                voucherListItemBinding.txtVoucherStatus.setTextColor(holder.itemView.context.getColor(R.color.fm_color_lightGrey))
            }

            // On the VoucherVault page, the status label appears only for the All voucher type,
            // the action label is hidden, and the code shows a copy icon with status-layer edges.
            // On any other page, the action label is shown, the status is hidden, the icon is
            // removed and both edges use the orange background.
            if (holder.fromPage == "VoucherVault") {
                if (holder.fromVoucherType == "All") {
                    voucherListItemBinding.txtVoucherStatus.visibility = View.VISIBLE
                } else {
                    voucherListItemBinding.txtVoucherStatus.visibility = View.GONE
                }

                voucherListItemBinding.txtVoucherAction.visibility = View.GONE
                // The copy icon goes in the right drawable slot; a 0 in a slot means no drawable
                // there.
                voucherListItemBinding.txtVoucherCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_copy, 0)
                voucherListItemBinding.viewRightEdge.background = holder.itemView.context.getDrawable(R.drawable.bg_layer_list_voucher_status)
                voucherListItemBinding.viewLeftEdge.background = holder.itemView.context.getDrawable(R.drawable.bg_layer_list_voucher_status)
                // Both branches set the same card background, so the two styles differ only in
                // their edges, icon and labels.
                voucherListItemBinding.voucherCard.setBackgroundResource(R.drawable.bg_voucher_list_card)
            } else {
                voucherListItemBinding.txtVoucherAction.visibility = View.VISIBLE
                voucherListItemBinding.txtVoucherStatus.visibility = View.GONE
                voucherListItemBinding.txtVoucherCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                voucherListItemBinding.viewRightEdge.background = holder.itemView.context.getDrawable(R.drawable.bg_orange)
                voucherListItemBinding.viewLeftEdge.background = holder.itemView.context.getDrawable(R.drawable.bg_orange)
                voucherListItemBinding.voucherCard.setBackgroundResource(R.drawable.bg_voucher_list_card)
            }
        }
    }

    /**
     * Inflates with the parent's context and attachToRoot false, then wraps the view in
     * ItemVoucherVaultBinding before building the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_voucher_vault, parent, false)
        return VoucherViewHolder(ItemVoucherVaultBinding.bind(view), onVoucherClick, onActionClick, source, filter)
    }


}
