package com.synevik.library.utils.views.input.text_return_strategy

import android.text.Editable

/** How an input field turns what was typed into the value it returns. */
interface TextReturnStrategy {
    fun extractText(editable: Editable?): String
}
