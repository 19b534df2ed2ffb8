/*
 * Runs the filter sheet's footer actions, chosen by the integer given at construction: 0 applies,
 * 1 resets, 2 clears and dismisses, and any other code only reads the sold-out switch. Chip
 * choices live as isSelected flags in sheet.filterOptionResponse. Apply and reset turn them into
 * sheet.sortCode and the ids in sheet.selectedItems, and read sheet.enabled from soldOutSwitch.
 */
package app.callbacks5

import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.util.KeyboardUtils
import com.google.android.material.chip.Chip

class FilterSheetAction(
    private val sheet: StoreFilterBottomSheet,
    private val action: Int
) :  (Any?) -> Unit {

    override fun invoke(v: Any?) {

        when (action) {

            0 -> {

                val filterOptions = sheet.filterOptionResponse
                val preSelectedBrandList = sheet.selectedItems

                for (item in filterOptions.sortingOptions) {
                    // The last selected sorting option wins; if none is selected, sortCode keeps
                    // its earlier value.
                    if (item.isSelected) sheet.sortCode = item.shortCode
                }

                // Cleared first so the list holds only the current brand choices, not ids left
                // over from an earlier apply.
                preSelectedBrandList?.clear()

                for (item in filterOptions.brandList) {
                    if (item.isSelected) preSelectedBrandList?.add(item.id)
                }

                sheet.enabled = sheet.binding?.soldOutSwitch?.isChecked == true
                val isClear = sheet.binding?.clearToggle?.isChecked == true

                // isClear is passed as the string "true" or "false".
                sheet.onApply(
                    sheet.sortCode,
                    sheet.enabled,
                    preSelectedBrandList,
                    isClear.toString()
                )
            }

            1 -> {

                // Reset all filters to their defaults
                val filterOptions = sheet.filterOptionResponse
                // Options are then marked by comparing titles with this value, so only options
                // titled "Relevance" end up selected.
                sheet.sortCode = "Relevance"

                val preSelectedBrandList = sheet.selectedItems
                preSelectedBrandList?.clear()

                sheet.enabled = true

                for (item in filterOptions.brandList) {
                    item.isSelected = false
                }

                for (item in filterOptions.sortingOptions) {
                    item.isSelected = item.title == sheet.sortCode
                }

                // With binding present, the final read of this switch sets enabled to true.
                sheet.binding?.soldOutSwitch?.isChecked = true
                sheet.binding?.clearToggle?.isChecked = false

                sheet.binding?.sortChipGroup?.let { chipGroup ->
                    for (i in 0 until chipGroup.childCount) {
                        val chip = chipGroup.getChildAt(i) as Chip

                        val isSelected =
                            filterOptions.sortingOptions.firstOrNull {
                                it.title == chip.text
                            }?.isSelected == true

                        sheet.setChipStyle(chip, isSelected)
                    }
                }

                sheet.binding?.brandChipGroup?.let { chipGroup ->
                    for (i in 0 until chipGroup.childCount) {
                        val chip = chipGroup.getChildAt(i) as Chip

                        val isSelected =
                            filterOptions.brandList.firstOrNull {
                                it.title == chip.text
                            }?.isSelected == true

                        sheet.setChipStyle(chip, isSelected)
                    }
                }

                // The selected option's shortCode replaces the "Relevance" title. If no option has
                // that title, sortCode stays "Relevance". The brand loop adds nothing, since every
                // brand was just deselected.
                for (item in filterOptions.sortingOptions) {
                    if (item.isSelected) sheet.sortCode = item.shortCode
                }

                for (item in filterOptions.brandList) {
                    if (item.isSelected) preSelectedBrandList?.add(item.id)
                }

                sheet.enabled = sheet.binding?.soldOutSwitch?.isChecked == true
            }

            2 -> {
                sheet.onClear()
                sheet.dismiss()

                val kb = KeyboardUtils(sheet.requireActivity())
                kb.hideKeyboard(sheet.binding?.contentLayout)
            }

            else -> {
                sheet.enabled = sheet.binding?.soldOutSwitch?.isChecked == true
            }
        }
    }
}
