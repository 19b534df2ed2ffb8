/*
 * Re-applies the current typeface, read after XML attributes are applied, with style
 * Typeface.NORMAL; the layout editor preview is left unchanged.
 */
package com.app.foodmandu.util.customView.customFontView.regular

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/*
* TextView in the app's regular font
* */
class RegularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
