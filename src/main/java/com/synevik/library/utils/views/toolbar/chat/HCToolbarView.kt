package com.synevik.library.utils.views.toolbar.chat

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcToolbarBinding
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.secondaryContrastColor
import com.synevik.library.utils.theme_controller.HcColorDelegate

import top.defaults.drawabletoolbox.DrawableBuilder

class HCToolbarView(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    val binding: LayoutHcToolbarBinding

    private var number = DEFAULT_NUMBER

    // Shown in the info line when no explicit status is given
    var status: String? = null

    init {
        Handler(Looper.getMainLooper())

        val v = LayoutInflater.from(this.context).inflate(R.layout.layout_hc_toolbar, this, false)
        addView(v)

        binding = LayoutHcToolbarBinding.bind(v)

        setMoreButtonEnabled(false)

        // Keeps the toolbar content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPaddingRelative(0, statusBarInsets.top, 0, 0)
            insets
        }
    }

    fun setUserOnline(id: Int, isOnline: Boolean) {
        binding.agents.setUserOnline(id, isOnline)
    }

    fun setCloseButtonListener(function: () -> Unit) {
        binding.actionClose.setOnClickListener {
            function()
        }
    }

    fun setCloseButtonVisible(visible: Boolean) {
        binding.actionClose.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setHomeButtonListener(function: () -> Unit) {
        binding.backBtn.setOnClickListener {
            function()
        }
    }

    fun setHomeButtonVisible(visible: Boolean) {
        binding.actionBackContainer.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setMoreButtonEnabled(enabled: Boolean) {
        binding.actionMore.isEnabled = enabled
        binding.actionMore.alpha = if (enabled) {
            1.0f
        } else {
            0.3f
        }
    }

    fun setMoreButtonListener(function: () -> Unit) {
        binding.actionMore.setOnClickListener {
            function()
        }
    }

    fun setMoreButtonVisible(visible: Boolean) {
        binding.actionMore.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setNumber(number: Int) {
        this.number = number
        binding.unread.visibility = if (this.number > 0) VISIBLE else INVISIBLE
    }

    fun setOnAvatarClickListener(listener: ((Int?) -> Unit)?) {
        binding.agents.setOnAvatarClickListener(listener)
    }

    fun setStatus(status: CharSequence?) {
        binding.infoText.text = status ?: this.status
    }

    fun setTeamOnline(isOnline: Boolean) {
        binding.agents.setTeamOnline(isOnline)
    }

    fun setTheme(hcTheme: HCTheme) {
        val avatarsView = binding.agents
        val actionClose = binding.actionClose
        val backBtn = binding.backBtn

        avatarsView.setDesign(hcTheme)

        val mainColor = if (hcTheme.usesCustomMainColor()) {
            hcTheme.mainColor
        } else {
            hcTheme.toolbarArea.backgroundColor
        }

        avatarsView.setOutlineColor(mainColor, HcColorDelegate.onlineColor)

        val toolbarArea = hcTheme.toolbarArea

        visibility = if (toolbarArea.isVisible) View.VISIBLE else View.GONE

        if (!toolbarArea.isVisible) {
            return
        }

        val withCustomIcons = hcTheme.usesCustomMainColor() ||
                hcTheme.shouldPaintIconsAutomatically

        toolbarArea.backButtonDrawableRes?.let { backBtn.setImageResource(it) }
        toolbarArea.closeButtonDrawableRes?.let { actionClose.setImageResource(it) }

        val themeMainColor = hcTheme.mainColor
        val contrastColor = themeMainColor.contrastColor()

        if (withCustomIcons) {
            val mode = PorterDuff.Mode.SRC_IN
            backBtn.setColorFilter(contrastColor, mode)
            actionClose.setColorFilter(contrastColor, mode)
            binding.actionMore.setColorFilter(contrastColor, mode)
        }

        val textColor = if (withCustomIcons) {
            themeMainColor.secondaryContrastColor()
        } else {
            toolbarArea.agentsTextColor
        }
        binding.infoText.setTextColor(textColor)
        binding.just.setTextColor(textColor)

        if (toolbarArea.statusBarColor != null) {
            context
        }

        toolbarArea.outlineColor?.let { color ->
            binding.border.setBackgroundColor(color)
        }

        binding.unread.background = DrawableBuilder()
            .oval()
            .solidColor(contrastColor)
            .build()

        setBackgroundColor(mainColor)
    }

    fun setTitle(title: String) {
        binding.agentsContainer.visibility = GONE
        binding.infoText.visibility = GONE

        binding.just.visibility = VISIBLE
        binding.just.text = title
    }

    companion object {
        private const val DEFAULT_NUMBER = 0
    }
}
