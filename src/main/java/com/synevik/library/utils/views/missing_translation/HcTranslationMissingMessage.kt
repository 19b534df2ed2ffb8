/*
 * Shows a notice that an article is missing in the reader's language. The constructor inflates a
 * fixed layout into this ConstraintLayout and keeps its icon, message text and language chip
 * group. setCurrentLanguage fills the message with the language's name, and the public chip group
 * lets callers add language chips.
 */
package com.synevik.library.utils.views.missing_translation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.synevik.library.R
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import kotlin.jvm.JvmOverloads

@SuppressLint("ViewConstructor")
internal class HcTranslationMissingMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ThemeController.Listener {

    private val icon: ImageView
    private val messageText: TextView
    val chipGroup: ChipGroup
    private var backgroundColor = HcColorDelegate.defaultBackgroundColor

    init {
        // The layout is inflated with this view as its root, so the findViewById lookups below
        // must come after this call or they would find nothing.
        inflate(context, R.layout.hc_translation_missing_message, this)

        icon = findViewById(R.id.icon)
        messageText = findViewById(R.id.message_text)
        chipGroup = findViewById(R.id.languages_list)
    }

    /**
     * Formats the hc_article_404_info string with the language name as its argument and replaces
     * the whole message text.
     */
    fun setCurrentLanguage(language: KbConfigData.Language) {
        val messageString = context.getString(R.string.hc_article_404_info, language.languageName)
        messageText.text = messageString
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
