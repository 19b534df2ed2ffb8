/*
 * Shows a string of code in a text view that is given the monospace typeface at construction.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synevik.library.databinding.LayoutHcPartCodeBinding
import com.synevik.library.utils.theme_controller.ThemeController

class HcCodePartView(context: Context) : FrameLayout(context), ThemeController.Listener {
    private val binding = LayoutHcPartCodeBinding.inflate(LayoutInflater.from(context), this)

    var isPrivate = false

    @Suppress("unused")
    var author = false

    /**
     * Each call replaces the whole displayed text; nothing is appended.
     */
    fun setCode(value: String) {
        binding.codeText.text = value
    }

    init {
        binding.codeText.typeface = Typeface.MONOSPACE
    }
}
