package com.synevik.library.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.click.SwitchClickListener

/** The "Powered by Synevik" line under the chat; a click opens Synevik's site while it is fully shown. */
class HCBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        text = "Powered by Synevik"
        textSize = 11f
        gravity = Gravity.CENTER
        setOnClickListener(SwitchClickListener(this, 29))
    }
}
