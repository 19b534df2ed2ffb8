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
            binding.voucherCodeText.setOnSafeClick(object : OnClickListener {
                override fun onClicked() {
                    copyVoucherCode(binding.voucherCodeText.text.toString())
                }
            })

        }
        // Handle apply button click
        binding.applyButton.setOnSafeClick(object : OnClickListener {
            override fun onClicked() {
                applyVoucherCode(binding.voucherCodeText.text.toString())
            }

        })

    }
}
