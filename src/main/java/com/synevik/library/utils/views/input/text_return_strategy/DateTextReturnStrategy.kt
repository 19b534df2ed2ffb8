/*
 * Reads the field text as a date in the "MM / dd / yyyy" pattern and rewrites it as "yyyy-MM-dd
 * hh:mm:ss" through the parseDate and formatDate extensions.
 */
package com.synevik.library.utils.views.input.text_return_strategy

import android.text.Editable
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.parseDate

class DateTextReturnStrategy : TextReturnStrategy {
    override fun extractText(editable: Editable?): String {
        // A null Editable yields an empty string without parsing.
        editable ?: return ""

        val mode = "MM / dd / yyyy"
        val output = "yyyy-MM-dd hh:mm:ss"
        val string = editable.toString()
        val date = string.parseDate(mode)

        return date.formatDate(output)
    }
}
