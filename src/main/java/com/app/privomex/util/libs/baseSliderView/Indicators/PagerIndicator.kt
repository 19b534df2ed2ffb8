package com.app.foodmandu.util.libs.baseSliderView.Indicators

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

// The slider's row of page dots.
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
