/*
 * Loads the raleway_bold font resource into the view at construction, after the superclass has
 * applied XML attributes, so it replaces any fontFamily given there.
 */
package com.app.foodmandu.util.customView.customFontView.bold

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.app.foodmandu.R

/*
* TextView in the app's bold font
* */
class BoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The layout editor preview skips the font lookup.
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.raleway_bold)
        }
    }
}
