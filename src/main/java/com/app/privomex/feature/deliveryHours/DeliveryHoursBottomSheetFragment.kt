/*
 * Shows the vendor timing list in a bottom sheet through DeliveryHourAdapter. onCreateView
 * inflates the layout and keeps its binding, which onViewCreated then uses to wire the close icon
 * and attach the adapter to the hours list. Destroying the fragment also sets a static flag on
 * BaseMvpActivity.
 */
package com.app.foodmandu.feature.deliveryHours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentDeliveryHoursBottomSheetBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.mvpArch.feature.shared.adapter.DeliveryHourAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The timings arrive only through the constructor, not an arguments bundle; with the empty default
 * the list shows no rows.
 */
class DeliveryHoursBottomSheetFragment(val vendorTiming: List<VendorTimingDto> = emptyList()) :
    BottomSheetDialogFragment() {


    private var binding: FragmentDeliveryHoursBottomSheetBinding? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_delivery_hours_bottom_sheet, container, false)
            .let { v ->
                FragmentDeliveryHoursBottomSheetBinding.bind(v).also {
                    binding = it
                }
            }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, whether the sheet closed through the close icon or the
        // restore-time dismissal.
        BaseMvpActivity.sessionExpired = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // re-created by the framework (a rotation, a process restore) without what its page handed it: closed
        if (savedInstanceState != null) return dismiss()

        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        val deliveryHourAdapter = DeliveryHourAdapter(context, vendorTiming)
        binding?.hoursList?.adapter = deliveryHourAdapter

    }


}
