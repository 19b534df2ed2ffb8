/*
 * Converts a design-package HCTheme into this package's HCTheme by mapping its type enum and then
 * building the result with colors applied from the source theme.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import app.synevik.theme.ThemeBuilderFunction
import com.synevik.library.utils.Mapper

class LegacyThemeMapper(val context: Context) : Mapper<com.synevik.library.core.options.design.HCTheme, HCTheme> {

    override suspend fun map(theme: com.synevik.library.core.options.design.HCTheme): HCTheme {
        // An exhaustive when over the three source types, so adding a source enum value breaks
        // compilation until it is mapped here.
        val type = when (theme.theme) {
            com.synevik.library.core.options.design.HCTheme.Type.DEFAULT -> HCTheme.Type.DEFAULT
            com.synevik.library.core.options.design.HCTheme.Type.DARK -> HCTheme.Type.DARK
            com.synevik.library.core.options.design.HCTheme.Type.CUSTOM -> HCTheme.Type.CUSTOM
        }
        return HCTheme.build(type) {
            applyColors(theme)
        }
    }

    private fun HCTheme.Builder.applyColors(theme: com.synevik.library.core.options.design.HCTheme) {
        // Hands the source theme and this mapper to ThemeBuilderFunction, then runs it against the
        // current builder.
        ThemeBuilderFunction(theme, this@LegacyThemeMapper, 0).invoke(this)
    }
}
