/*
 * Holds the knowledge base's language setup and header text as a Parcelable value that can travel
 * in an Android Bundle. Each Language pairs a tag with a readable name, and the one-argument
 * constructor derives that name from the tag.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
internal class KbConfigData(
    val languages: List<Language>,
    val defaultLanguage: String?,
    val isMultilingual: Boolean,
    val headerText: String
): Parcelable {

    @Parcelize
    class Language(
        val langTag: String,
        val languageName: String
    ): Parcelable {
        /**
         * Derives the name from the tag: for example, "de" gives "Deutsch".
         */
        constructor(langTag: String): this(langTag, displayName(langTag))

        companion object {

            // Language name in its own locale, first letter title-cased
            private fun displayName(langTag: String): String {
                val language = Locale(langTag)

                var name = language.getDisplayLanguage(language)

                // Skips the title-casing when no name comes back, since name[0] would throw on an
                // empty string.
                if (name.isNotEmpty()) {
                    name = if (name[0].isLowerCase()) {
                        name[0].titlecase(Locale.getDefault()) + name.substring(1)
                    } else {
                        name[0].toString() + name.substring(1)
                    }
                }

                return name
            }
        }
    }
}
