/*
 * Cleans the second phone field once its text passes 10 characters. Non-digits are stripped, the
 * digits are cut to 10, and the field is rewritten only when that changes it.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import android.text.Editable
import android.text.TextWatcher

class CartDeliverToFragmentInitViewsClosure2(val fragment: CartDeliverToFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (s.length > 10) {
                // The watcher detaches before setText and reattaches after, so its own edit does
                // not re-enter afterTextChanged.
                fragment.binding?.edPhone2?.removeTextChangedListener(this)


                // "98-765-43210" (12 characters) becomes "9876543210"; text of 10 or fewer
                // characters is never cleaned.
                val numberOnly = s.toString().replace("[^0-9]".toRegex(), "").take(10)

                if (numberOnly != s.toString()) {
                    fragment.binding?.edPhone2?.setText(numberOnly)
                    // The cursor is placed after the last kept digit.
                    fragment.binding?.edPhone2?.setSelection(numberOnly.length)
                }
                fragment.binding?.edPhone2?.addTextChangedListener(this)
            }

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
