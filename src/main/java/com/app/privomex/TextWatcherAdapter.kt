/*
 * Shows the ClearableEditText's clear icon while the text is non-empty and hides it when the text
 * is empty, reacting only in onTextChanged; the before and after callbacks do nothing.
 */
package com.app.foodmandu

import android.text.Editable
import android.text.TextWatcher
import com.app.foodmandu.util.ClearableEditText

/**
 * [TextWatcher] adapter class for [ClearableEditText]
 */
class TextWatcherAdapter(
    view: ClearableEditText,
    private val editText: ClearableEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text: String = s.toString()
        // Changes made while the field is unfocused leave the icon as it was.
        if (editText.isFocused) {
            editText.setClearIconVisible(!(text.isEmpty()))
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    interface TextWatcherListener
}
