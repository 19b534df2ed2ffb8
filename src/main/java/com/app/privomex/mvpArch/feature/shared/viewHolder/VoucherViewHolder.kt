/*
 * Binds one voucher row and sends taps to the copy and apply callbacks, each given the text
 * currently shown in txtVoucherCode. Listeners are set once in init, so fromPage decides at
 * construction which view triggers copyVoucherCode.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemVoucherVaultBinding
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.setOnSafeClick

class VoucherViewHolder(
    val binding: ItemVoucherVaultBinding,
    val copyVoucherCode: (String) -> Unit,
    val applyVoucherCode: (String) -> Unit,
    val fromPage:String,
    val fromVoucherType: String
) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        // Handle voucher code copying
        if (fromPage.equals("VoucherVault")) {
            binding.txtVoucherCode.setOnSafeClick(object : OnClickListener {
                override fun onClicked() {
                    copyVoucherCode(binding.txtVoucherCode.text.toString())
                }
            })

        } else {
            // elsewhere (the checkout's list) a tap on the voucher hands its code on
            binding.rootView.setOnSafeClick(object : OnClickListener {
                override fun onClicked() {
                    copyVoucherCode(binding.txtVoucherCode.text.toString())
                }
            })
        }
        // Handle apply button click
        binding.txtVoucherAction.setOnSafeClick(object : OnClickListener {
            override fun onClicked() {
                applyVoucherCode(binding.txtVoucherCode.text.toString())
            }

        })

    }
}
