package com.synevik.library.utils.views.fab_down

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.synevik.library.databinding.LayoutFabDownBinding
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.theme_controller.ThemeController
import top.defaults.drawabletoolbox.DrawableBuilder

class FabDownView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), ThemeController.Listener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = LayoutFabDownBinding.inflate(LayoutInflater.from(this.context), this, true)

    // 1 while the show animation is running
    var visibilityState = DEFAULT_VALUE
    var number = DEFAULT_VALUE

    init {
        setVisibility(if (isInEditMode) View.VISIBLE else View.GONE)
        if (isInEditMode) {
            setButtonBackground(Color.BLUE, Color.WHITE)
            setIconColor(Color.WHITE)
            setNumber(100)
        }
    }

    private fun getTargetTransactionY(): Float {
        return if (translationY > DEFAULT_VALUE) translationY else height.toFloat()
    }

    fun setButtonBackground(
        background: Int,
        ripple: Int
    ) {
        val builder = DrawableBuilder()
        builder.properties.apply {
            shape = 1
            strokeColor = background
            solidColor = withAlpha(0.5f, ripple)
            useRipple = true
            rippleColor = background
            strokeWidth = ContextExt.dpToPx(context, 2f)
        }
        binding.fabButton.background = builder.build()
    }

    fun show() {
        if (visibility == View.VISIBLE || visibilityState == 1) return

        setVisibility(View.VISIBLE)
        visibilityState = 1

        ObjectAnimator.ofFloat(this, "translationY", getTargetTransactionY(), DEFAULT_VALUE.toFloat()).apply {
            duration = 175
            addListener(TranslationUpListener { isCanceled ->
                visibilityState = View.VISIBLE
            })
        }.start()
    }

    fun setIconColor(@ColorInt color: Int) {
        binding.fabButton.setColorFilter(color)
    }

    @JvmName("showNumber")
    fun setNumber(number: Int) {
        this.number = number
        binding.labelView.visibility = if (this.number > DEFAULT_VALUE) View.VISIBLE else View.GONE
        binding.labelView.text = number.toString()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.fabButton.setOnClickListener(listener)
    }
}
