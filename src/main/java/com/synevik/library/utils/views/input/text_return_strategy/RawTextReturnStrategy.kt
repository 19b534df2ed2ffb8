/*
 * Returns the field text with surrounding whitespace trimmed, or an empty string for a null
 * Editable.
 */
package com.synevik.library.utils.views.input.text_return_strategy

import android.text.Editable

class RawTextReturnStrategy : TextReturnStrategy {
    override fun extractText(editable: Editable?): String {
        return editable?.toString()?.trim().orEmpty()
    }
}
