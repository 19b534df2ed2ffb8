/*
 * Turns the add-to-cart sheet's taps into actions picked by the integer given at construction: 0
 * adds the item at the typed quantity, 1 dismisses and hides the keyboard, 2 raises the quantity
 * and any other value lowers it. The quantity field's text is read before each change and written
 * back after it, and updateAddButtonState follows each change.
 */
package app.callbacks5

import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.util.KeyboardUtils

class AddToCartSheetAction(
    private val sheet: StoreAddToCartBottomSheet,
    private val action: Int
) : (Void?) -> Unit {

    override fun invoke(v: Void?) {

        when (action) {

            0 -> sheet.onAddToCart(
                sheet.foodItem,
                sheet.binding?.quantityText?.text.toString().toInt()
            )

            1 -> {
                sheet.dismiss()
                val kb = KeyboardUtils(sheet.requireActivity())
                kb.hideKeyboard(sheet.binding?.contentLayout)
            }

            2 -> {
                sheet.cartQuantity =
                    sheet.binding?.quantityText?.text.toString().toInt().plus(1)

                sheet.binding?.quantityText?.setText(sheet.cartQuantity.toString())
                sheet.updateAddButtonState()
            }

            else -> {
                sheet.cartQuantity =
                    sheet.binding?.quantityText?.text.toString().toInt()

                // Quantity never goes below one
                if (sheet.cartQuantity != 1) {
                    // Example: text "3" becomes 2, while text "1" leaves the field, cartQuantity
                    // and the button state as they are.
                    sheet.cartQuantity = sheet.cartQuantity.minus(1)
                    sheet.binding?.quantityText?.setText(sheet.cartQuantity.toString())
                    sheet.updateAddButtonState()
                }
            }
        }
    }
}
