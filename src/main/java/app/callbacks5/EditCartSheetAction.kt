/*
 * Dispatches the edit-cart sheet's taps by the action code given at construction: 0 reports the
 * typed quantity with the item's productId, 1 reports the inverse of the favourite flag, 2
 * dismisses, 3 increments and any other code decrements. The first three then hide the keyboard
 * through KeyboardUtils on rootLayout, and quantity changes rewrite the field and call
 * updateCartButtons.
 */
package app.callbacks5

import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.util.KeyboardUtils

class EditCartSheetAction(
    private val sheet: StoreEditCartBottomSheet,
    private val action: Int
) :  (Void?) -> Unit {

    override fun invoke(v: Void?) {

        when (action) {

            0 -> {
                sheet.onQuantityChanged(
                    sheet.binding?.quantityText?.text.toString().toInt(),
                    sheet.foodItem?.productId
                )
                val kb = KeyboardUtils(sheet.requireActivity())
                kb.hideKeyboard(sheet.binding?.rootLayout)
            }

            1 -> {
                // Only the negated value is passed on; this class never writes isFavourite itself.
                sheet.onFavouriteToggle(
                    !sheet.isFavourite
                )
                val kb = KeyboardUtils(sheet.requireActivity())
                kb.hideKeyboard(sheet.binding?.rootLayout)
            }

            2 -> {
                sheet.dismiss()
                val kb = KeyboardUtils(sheet.requireActivity())
                kb.hideKeyboard(sheet.binding?.rootLayout)
            }

            3 -> {
                // The base is the field's text rather than the stored quantity, so a hand-typed
                // value counts: text "4" becomes 5.
                sheet.quantity =
                    sheet.binding?.quantityText?.text.toString().toInt().plus(1)

                sheet.binding?.quantityText?.setText(sheet.quantity.toString())
                sheet.updateCartButtons()
            }

            else -> {
                sheet.quantity =
                    sheet.binding?.quantityText?.text.toString().toInt()

                // Quantity never goes below one
                if (sheet.quantity != 1) {
                    sheet.quantity = sheet.quantity.minus(1)
                    sheet.binding?.quantityText?.setText(sheet.quantity.toString())
                    sheet.updateCartButtons()
                }
            }
        }
    }
}
