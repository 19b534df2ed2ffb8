/*
 * Handles a tap on one filter chip. Action 0 treats the sort chips as a single choice, and any
 * other action toggles one brand chip on its own. Each branch first changes isSelected flags in
 * sheet.filterOptionResponse, matching options to the chip by comparing titles with the chip's
 * text. It then restyles every chip in the matching group from those flags through setChipStyle,
 * so the visible styles follow the model.
 */
package app.callbacks5

import android.view.View
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.google.android.material.chip.Chip

class FilterChipClickListener(
    private val sheet: StoreFilterBottomSheet,
    private val chip: Chip,
    private val action: Int ) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {

            0 -> {

                val filterOptions = sheet.filterOptionResponse

                // Step 1: Update model
                for (item in filterOptions.sortingOptions) {
                    // Tapping an option that is already selected keeps it selected rather than
                    // turning it off, and options with any other title are cleared.
                    if (item.title == chip.text && !item.isSelected) {
                        item.isSelected = true
                    } else if (item.title != chip.text) {
                        item.isSelected = false
                    }
                }

                // Step 2: Update UI for all chips
                val chipGroup = sheet.binding!!.sortChipGroup
                for (i in 0 until chipGroup.childCount) {

                    val currentChip = chipGroup.getChildAt(i) as Chip

                    // A chip whose text matches no option is styled unselected, because the null
                    // lookup does not equal true.
                    val isSelected =
                        filterOptions.sortingOptions.firstOrNull {
                            it.title == currentChip.text
                        }?.isSelected == true

                    sheet.setChipStyle(currentChip, isSelected)
                }
            }

            else -> {

                val filterOptions = sheet.filterOptionResponse

                // Step 1: Toggle selection
                filterOptions.brandList.firstOrNull {
                    it.title == chip.text
                }?.let {
                    // Unlike sorting, brands are independent: a second tap on the same chip
                    // deselects it, and other brands keep their state.
                    it.isSelected = !it.isSelected
                }

                // Step 2: Update UI for all chips
                val chipGroup = sheet.binding!!.brandChipGroup
                for (i in 0 until chipGroup.childCount) {

                    val currentChip = chipGroup.getChildAt(i) as Chip

                    val isSelected =
                        filterOptions.brandList.firstOrNull {
                            it.title == currentChip.text
                        }?.isSelected == true

                    sheet.setChipStyle(currentChip, isSelected)
                }
            }
        }
    }
}
