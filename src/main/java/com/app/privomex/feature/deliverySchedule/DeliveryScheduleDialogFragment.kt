/*
 * Shows a small fixed-size dialog with an icon, title and description taken from its arguments
 * under DELIVERY_SCHEDULE_ICON, DELIVERY_SCHEDULE_TITLE and DELIVERY_SCHEDULE_DESC. onCreateView
 * inflates the layout, clears the window background and drops the title bar, and onResume sizes
 * the window. onViewCreated wires the button to dismiss and fills each view only when its key is
 * present.
 */
package com.app.foodmandu.feature.deliverySchedule

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.DialogDeliveryScheduleBinding
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.ImageLoadUtils

/**
 * Delivery Schedule Dialog
 */
class DeliveryScheduleDialogFragment : DialogFragment() {

    var binding: DialogDeliveryScheduleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent, so the root's layout params are ignored and
        // the window size is set in onResume instead.
        binding = DialogDeliveryScheduleBinding.bind(layoutInflater.inflate(R.layout.dialog_delivery_schedule, null, false))

        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must run before the dialog's content is added, or the window throws
            // an exception.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the size of 235 by 240 dp, converted to pixels, is applied
        // again once the dialog is showing.
        dialog?.window?.setLayout(DensityUtils.dpToPx(235), DensityUtils.dpToPx(240))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.button?.setOnClickListener {
            // dialog action
            dismiss()
        }

        // dismiss does not return from the method, so the null checks below still guard every read
        // of the missing bundle.
        if (null == arguments) {
            dismiss()
        }

        val argument = arguments
        // Each view is set only if its key exists; a missing key leaves the layout's default in
        // place.
        if (argument != null && argument.containsKey("DELIVERY_SCHEDULE_ICON")) {
            val imgUrl = argument.getString("DELIVERY_SCHEDULE_ICON")
            ImageLoadUtils.loadImage(binding?.iconView, imgUrl)
        }

        if (argument != null && argument.containsKey("DELIVERY_SCHEDULE_TITLE")) {
            binding?.titleView?.text = argument.getString("DELIVERY_SCHEDULE_TITLE")
        }

        if (argument != null && argument.containsKey("DELIVERY_SCHEDULE_DESC")) {
            binding?.descriptionView?.text = argument.getString("DELIVERY_SCHEDULE_DESC")
        }
    }

}
