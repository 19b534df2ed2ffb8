/*
 * Shows a bottom sheet of store product filters (sort chips, brand chips and a sold-out switch)
 * built from the FilterOptionResponse given to the constructor. onCreateDialog opens the sheet
 * expanded, and onCreateView inflates the binding that onViewCreated then fills. onViewCreated
 * subscribes the four buttons' clicks, hides empty sections, sets the switch and adds one chip per
 * sorting option and per brand. sortCode, enabled and selectedItems are public mutable state that
 * the click handlers, which each receive this fragment, can reach.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreFilterBottomSheetBinding
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding.view.RxView
import dialogs.BottomSheetShowListener
import splash.FunctionCallbackAdapter
import app.callbacks5.FilterChipClickListener
import app.callbacks5.FilterSheetAction

/**
 * With the default response both lists are empty and the flag is false, so the sort and brand
 * sections are hidden and the switch starts unchecked.
 */
class StoreFilterBottomSheet(
    val filterOptionResponse: FilterOptionResponse = FilterOptionResponse(false, emptyList(), emptyList()),
    val onClear: () -> Unit = {},
    val onApply: (String?, Boolean?, ArrayList<Any>, String?) -> Unit = { _, _, _, _ -> },
) : BottomSheetDialogFragment() {

    // These start as null, null and empty, and nothing in this class writes them, so they change
    // only through code holding a reference to the fragment.
    var sortCode: String? = null
    var enabled: Boolean? = null
    val selectedItems = ArrayList<Any>()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The state is set before the dialog is shown, so the sheet opens fully expanded instead
        // of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 3))
        return dialog
    }

    // Assigned in onCreateView; every later access goes through ?., so a missing view is silently
    // skipped rather than throwing.
    var binding: StoreFilterBottomSheetBinding? = null


    // The two colours swap roles: a selected chip gets a red background with red_10 text, and an
    // unselected one gets the reverse. requireContext throws if the fragment is not attached.
    fun setChipStyle(chip: Chip, isSelected: Boolean) {
        chip.setChipBackgroundColorResource(if (isSelected) R.color.red else R.color.red_10)
        chip.setTextColor(requireContext().getColor(if (isSelected) R.color.red_10 else R.color.red))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and attachToRoot false; the dialog attaches the returned root.
        binding = StoreFilterBottomSheetBinding.bind(layoutInflater.inflate(R.layout.store_filter_bottom_sheet, null, false))
        return binding!!.root
    }


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // re-created by the framework (a rotation, a process restore) without what its page handed it: closed
        if (savedInstanceState != null) return dismiss()


        // The cast needs an attached fragment, because a null activity fails the cast to Activity.
        KeyboardUtils(activity as Activity).setupUI(binding?.contentLayout)
        // Each button gets its own action code on this fragment (apply 0, clear 1, close 2,
        // sold-out switch 3), wrapped with ids 17 to 20.
        binding?.clearButton?.let { RxView.clicks(it) .subscribe(FunctionCallbackAdapter(FilterSheetAction(this,1), 17)) }

        binding?.applyButton?.let { RxView.clicks(it) .subscribe(FunctionCallbackAdapter(FilterSheetAction(this,0), 18)) }

        binding?.closeImageView?.let { RxView.clicks(it) .subscribe(FunctionCallbackAdapter(FilterSheetAction(this,2), 19)) }

        binding?.soldOutSwitch?.let { RxView.clicks(it) .subscribe(FunctionCallbackAdapter(FilterSheetAction(this,3), 20)) }

        if(filterOptionResponse.sortingOptions.isEmpty()){
            binding?.sortLayout?.visibility=View.GONE
        }else{
            binding?.sortLayout?.visibility=View.VISIBLE
        }

        // The switch reflects the response flag only at start; later taps go through action code 3
        // and do not write the response here.
        binding?.soldOutSwitch?.isChecked=filterOptionResponse.showSoldOutItemsAtBottom

        if(filterOptionResponse.brandList.isEmpty()){
            binding?.brandLayout?.visibility=View.GONE
        }else{
            binding?.brandLayout?.visibility=View.VISIBLE
            // Apply fixed height only if more than 8 items
            val layoutParams = binding?.brandScrollView?.layoutParams

            // For example, 9 brands cap the scroll view at 600 dp, converted to pixels, so the
            // chips scroll inside it, while 8 brands let it wrap its content.
            if (filterOptionResponse.brandList.size > 8) {
                layoutParams?.height = DensityUtils.dpToPx(600)
                binding?.brandScrollView?.layoutParams = layoutParams
            } else {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.brandScrollView?.layoutParams = layoutParams
            }
        }


        // The first selected option wins; if none is selected, the REL option is used; if neither
        // exists, no sort chip is drawn as selected.
        var selectedOption = filterOptionResponse.sortingOptions.find { it.isSelected }
        // Without a selected option, fall back to the "REL" sort option
        if (selectedOption == null) {
            selectedOption = filterOptionResponse.sortingOptions.find { it.shortCode == "REL" }
        }
        // This sets the flag on the option object inside filterOptionResponse, so the default
        // choice is kept in the response the fragment holds.
        selectedOption?.apply {
            isSelected = true
        }

        // Chips are added in list order, and the click listener gets the chip itself and 0 to mark
        // it as a sort chip.
        filterOptionResponse.sortingOptions.forEach { value ->
            val internetChip: Chip = (LayoutInflater.from(binding?.root?.context)
                .inflate(R.layout.item_filter_chip, null, false) as Chip)
            internetChip.text =value.title
            setChipStyle(internetChip, value.isSelected)
            internetChip.setOnClickListener(FilterChipClickListener(this,internetChip,0))
            binding?.sortChipGroup?.addView(internetChip)
        }


        // Brand chips take only each brand's own isSelected with no fallback, and they are marked
        // with 1.
        filterOptionResponse.brandList.forEach { value ->
            val internetChip: Chip = (LayoutInflater.from(binding?.root?.context)
                .inflate(R.layout.item_filter_chip, null, false) as Chip)
            internetChip.text =value.title
            setChipStyle(internetChip, value.isSelected)
            internetChip.setOnClickListener(FilterChipClickListener(this,internetChip,1))
            binding?.brandChipGroup?.addView(internetChip)
        }

    }

}
