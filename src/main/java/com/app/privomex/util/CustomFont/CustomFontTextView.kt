/*
 * A TextView that switches its typeface to the raleway_semibold font resource as soon as it is
 * constructed.
 */
package com.app.foodmandu.util.CustomFont

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.app.foodmandu.R

/*
* TextView in the app's font (Raleway semibold)
* */
class CustomFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // In the layout editor's preview, isInEditMode is true, so the font is not loaded and the
        // default typeface stays.
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.raleway_semibold)
        }
    }
}
