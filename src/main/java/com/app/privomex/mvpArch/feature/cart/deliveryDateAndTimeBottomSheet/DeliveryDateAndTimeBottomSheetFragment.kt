/*
 * Shows a bottom sheet where the user picks a delivery date from a horizontal list and a time slot
 * from a vertical list. It then passes both indices and a text label to the listener. The caller
 * sets `listener`, `list` and, optionally, the two selected positions before the view is created,
 * because `onViewCreated` reads them to build both adapters. A date click marks that day as
 * selected and rebuilds the time list from that day's slots, while a time click records the slot
 * index. Confirm acts only once both indices are non-negative.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.BottomSheetDeliveryDateAndTimeBinding
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime.DeliveryDate
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime.DeliveryDateAdapter
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime.DeliveryTimeAdapter
import com.app.foodmandu.util.extensions.hideKeyboard
import com.app.foodmandu.util.extensions.formatStringDateMMMMddYYYY
import com.app.foodmandu.util.extensions.setClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeliveryDateAndTimeBottomSheetFragment : BottomSheetDialogFragment() {



    lateinit var bind: BottomSheetDeliveryDateAndTimeBinding
    /**
     * Used only when confirm succeeds; if it was never assigned, that tap throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var listener: DeliverySelectionListener

    /**
     * The date-click handler and confirm dereference this with `!!`, so it must be non-null before
     * any date can be picked.
     */
    var list: ArrayList<DeliveryDate>? = null

    /**
     * -1 means nothing is chosen yet. A caller can preset both values to restore an earlier
     * choice, which then drives the initial highlight and scroll.
     */
    var selectedDatePosition = -1
    var selectedTimePosition = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bind = BottomSheetDeliveryDateAndTimeBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.Theme_Privomex)
        bind.closeIcon.setClickListener(object : OnClickListener {
            override fun onClicked() {
                this@DeliveryDateAndTimeBottomSheetFragment.dismiss()
                this@DeliveryDateAndTimeBottomSheetFragment.hideKeyboard()
            }
        })

        bind.confirmButton.setClickListener(object : OnClickListener {
            override fun onClicked() {
                if (selectedDatePosition >= 0 && selectedTimePosition >= 0) {
                    // The label is the formatted date, a space, then the slot name. If the time
                    // index is out of range for that day's slots, `getOrNull` yields null,
                    // `orEmpty` gives an empty name, and the label ends with a bare space.
                    val dateAndTime = "${
                        list!![selectedDatePosition].date.formatStringDateMMMMddYYYY()
                    } ${
                        list!![selectedDatePosition].timeSlots?.getOrNull(selectedTimePosition)?.name.orEmpty()
                    }"
                    listener.onDeliveryScheduleSelected(
                        selectedDatePosition,
                        selectedTimePosition,
                        dateAndTime
                    )
                    this@DeliveryDateAndTimeBottomSheetFragment.dismiss()
                    this@DeliveryDateAndTimeBottomSheetFragment.hideKeyboard()
                }

            }

        })
        val deliveryDateAdapter = DeliveryDateAdapter(list, object : OnItemClickListener {
            override fun onClick(position: Int) {
                selectedDatePosition = position
                list!![position].isSelected = true
                // Clears every other day's flag and refreshes each row, so only the clicked date
                // stays marked.
                for (i in list!!.indices) {
                    if (i != position) {
                        list!![i].isSelected = false
                        bind.dateList.getAdapter()?.notifyItemChanged(i)
                    }
                }
                // The replacement time adapter reuses the click listener by casting the current
                // adapter, so `timeList` must already hold a `DeliveryTimeAdapter`.
                // `selectedTimePosition` carries over as an index into the new day's slots.
                bind.dateList.getAdapter()?.notifyItemChanged(position)
                // the picked day's own time slots in the time list (it showed the first day's)
                bind.timeList.adapter = DeliveryTimeAdapter(list!![position].timeSlots?.let { ArrayList(it) }, (bind.timeList.adapter as DeliveryTimeAdapter).clickListener)
                    .also { it.selectedPosition = selectedTimePosition }
                // A date click enables confirm only if a time was chosen earlier; the time handler
                // below mirrors this for the other order of clicks.
                if (selectedTimePosition >= 0) {
                    bind.confirmButton.isEnabled = true
                    bind.confirmButton.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_solid_primary_r8
                        )
                }

            }


        })
        bind.dateList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The preset index is applied before the adapter is attached, so the first bind already
        // shows it.
        deliveryDateAdapter.selectedPosition = selectedDatePosition
        bind.dateList.adapter = deliveryDateAdapter
        // With no date chosen, `maxOf(-1, 0)` makes this 0, so the first day's slots are shown; a
        // null or empty `list` gives the adapter null data.
        val deliveryTimeAdapter = DeliveryTimeAdapter(list?.getOrNull(maxOf(selectedDatePosition, 0))?.timeSlots?.let { ArrayList(it) }, object : OnItemClickListener {
            override fun onClick(position: Int) {
                selectedTimePosition = position
                if (selectedDatePosition >= 0) {
                    bind.confirmButton.isEnabled = true
                    bind.confirmButton.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_solid_primary_r8
                        )

                }

            }
        })

        bind.timeList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        deliveryTimeAdapter.selectedPosition = selectedTimePosition
        bind.timeList.adapter = deliveryTimeAdapter

        // Scrolls restored selections into view; at -1 the lists keep their default start
        // position.
        if (selectedDatePosition >= 0) {
            bind.dateList.scrollToPosition(selectedDatePosition)
        }
        if (selectedTimePosition >= 0) {
            bind.timeList.scrollToPosition(selectedTimePosition)
        }
    }

}
