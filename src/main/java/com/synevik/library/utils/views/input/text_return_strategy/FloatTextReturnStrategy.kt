package com.synevik.library.utils.views.input.text_return_strategy

import android.text.Editable

class FloatTextReturnStrategy : TextReturnStrategy {
    override fun extractText(editable: Editable?): String {
        val value = StringBuilder(editable?.toString()?.trim().orEmpty())

        if (value.isEmpty()) {
            return ""
        } else if (value.length > 2) { //remove leading and trailing zeros
            if (value.first() == '0') do {
                value.delete(0, 1) //remove FIRST symbol
            } while (value.length > 1 && value.getOrNull(0)?.equals('0') == true)

            if (value.first() == '.')
                value.insert(0, "0") //insert zero at start if field starts with dot ".0023" => "0.0023"

            // trailing zeros only carry no value after a decimal point
            if (value.contains('.') && value.last() == '0') do {
                value.deleteAt(value.lastIndex) //remove LAST symbol
            } while (value.last() == '0')
        }

        if (value.getOrNull(value.lastIndex) == '.') { //remove trailing dot (".") if it is last symbol
            value.deleteAt(value.lastIndex)
            if (value.isBlank())
                value.append(0)
        }

        return value.toString()
    }
}
