package com.synevik.library.utils.views.input.text_return_strategy

import android.text.Editable
import com.synevik.library.utils.extensions.ensurePrefix

class UrlReturnStrategy : TextReturnStrategy {
    override fun extractText(editable: Editable?): String {
        val value = editable?.toString()?.trim()
        return value?.ensurePrefix("https://").orEmpty()
    }
}
