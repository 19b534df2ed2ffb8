/*
 * A search input widget: it inflates a root layout that holds an edit field with left, right and
 * clear icons, applies XML attributes while it is constructed, and exposes setters and callback
 * properties to the host. Text edits and focus changes both go to setClearButtonVisible. That
 * method uses isClearButtonVisible to skip repeated calls and retargets two shared animators
 * between the clear icon and the right icon. Typed text also goes through a DebounceTypingWatcher
 * to afterTextChangedListener. On first attach, the view reduces its own outer margins by the
 * inner root's margins.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcSearchFieldBinding
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.text.DebounceTypingWatcher

internal class SearchFieldView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: LayoutHcSearchFieldBinding

    /**
     * These are single shared animator instances. Each toggle in setClearButtonVisible retargets
     * the same two objects between the clear icon and the right icon.
     */
    private val clearIconAnimator: Animator
    private val rightIconAnimator: Animator

    // 0 - left icon, 1 - right icon, 2 - both; 2 by default
    var iconsVisibilityType = DEFAULT_ICONS_VISIBILITY
    /**
     * Picks the image view that setIcon writes to. Value 0 selects the left icon; 2 and every
     * other value select the right icon.
     */
    private val icon
        get() = when (iconsVisibilityType) {
            IF_NECESSARY_ICON_LEFT -> binding.iconLeft
            ALWAYS -> binding.iconRight
            else -> binding.iconRight
        }
    /**
     * Assigning null leaves any listener installed earlier on the icon in place, because a
     * listener is only set for a non-null value.
     */
    var onLeftIconClick: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { binding.iconLeft.setOnClickListener { value() } }
        }
    /**
     * As with the left icon, null does not remove a previously installed listener.
     */
    var onRightIconClick: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { binding.iconRight.setOnClickListener { value() } }
        }
    var onClearIconClick: (() -> Unit)? = null
    /**
     * Null is not forwarded to the edit text, so an earlier editor action listener stays active.
     */
    var editorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            field = value
            value?.let { binding.editText.setOnEditorActionListener(value) }
        }
    var afterTextChangedListener: ((text: String) -> Unit)? = null
    var onFocusChangedListener: ((Boolean) -> Unit)? = null
    var onInputClickListener: (() -> Unit)? = null

    private var isActive: Boolean = false
    private var isClearButtonVisible: Boolean = false
    private var isAnimating = false
    /**
     * Holds the params object already adjusted in onAttachedToWindow. It is compared by identity,
     * so re-attaching with the same object does not subtract the inner margins a second time.
     */
    private var adjustedLayoutParams: MarginLayoutParams? = null

    init {
        // The layout is inflated without attaching and then added explicitly, so binding.root
        // receives this FrameLayout's LayoutParams, which onAttachedToWindow casts and reads.
        binding = LayoutHcSearchFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)

        clearIconAnimator = AnimatorInflater.loadAnimator(context, R.anim.hcae_hide_right)
        rightIconAnimator = AnimatorInflater.loadAnimator(context, R.anim.hcae_show_left)

        binding.iconClear.setOnClickListener { onClearIconClick?.invoke() }
        // These are defaults; the XML attributes read below may override both.
        binding.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // The clear button shows only while the field is focused and the text has a
                // non-whitespace character. For example, typing only spaces keeps it hidden.
                val hasText = binding.editText.hasFocus() && editable != null && !editable.isBlank()
                setClearButtonVisible(hasText)
            }
        })
        // This second watcher reports the full current text, with null mapped to an empty string,
        // instead of the Editable it received.
        binding.editText.addTextChangedListener(DebounceTypingWatcher { afterTextChangedListener?.invoke(binding.editText.text?.toString() ?: "") })
        binding.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateFocusState(this, hasFocus)
        }
        binding.root.setOnClickListener { onInputClickListener?.invoke() }
        // Only attributes present in XML are visited, through indexCount and getIndex; absent ones
        // keep the defaults set above. The array is recycled after the loop.
        context?.obtainStyledAttributes(attrs, R.styleable.hcae_text_appearance_attrs)?.let { attr ->
            for (i in 0 until attr.indexCount) {
                when (val index = attr.getIndex(i)) {
                    R.styleable.hcae_text_appearance_attrs_hcae_hintTextAppearance -> setHintStr(attr.getString(index))
                    // A missing resource yields -1, which setIcon turns into a hidden icon.
                    // setIcon uses iconsVisibilityType as it stands when this attribute is
                    // reached.
                    R.styleable.hcae_text_appearance_attrs_hcae_icon -> setIcon(attr.getResourceId(index, -1))
                    R.styleable.hcae_text_appearance_attrs_hcae_iconLeft -> setIconLeft(attr.getResourceId(index, -1))
                    R.styleable.hcae_text_appearance_attrs_hcae_iconRight -> setIconRight(attr.getResourceId(index, -1))
                    R.styleable.hcae_text_appearance_attrs_hcae_textAppearance -> setTextStr(attr.getString(index))
                    R.styleable.hcae_text_appearance_attrs_hcae_imeOptions -> binding.editText.imeOptions = attr.getInt(index, EditorInfo.IME_ACTION_SEARCH)
                    // If the resource id is missing, it falls back to the platform darker gray
                    // color.
                    R.styleable.hcae_text_appearance_attrs_hcae_iconTintResource -> setIconTint(context.resources.getColor(attr.getResourceId(index, android.R.color.darker_gray), null))
                    R.styleable.hcae_text_appearance_attrs_hcae_textColor -> setTextColor(attr.getColor(index, Color.GRAY))
                    R.styleable.hcae_text_appearance_attrs_hcae_hintTextColor -> binding.editText.setHintTextColor(attr.getColor(index, Color.GRAY))
                    R.styleable.hcae_text_appearance_attrs_hcae_iconsVisibility -> {
                        iconsVisibilityType = attr.getInt(index, DEFAULT_ICONS_VISIBILITY)
                        // A value of 0 shows only the left icon, 1 only the right, and 2 both; any
                        // other value hides both icons.
                        binding.iconRight.visibility = if (iconsVisibilityType == 1 || iconsVisibilityType == 2) View.VISIBLE else View.GONE
                        binding.iconLeft.visibility = if (iconsVisibilityType == 0 || iconsVisibilityType == 2) View.VISIBLE else View.GONE
                    }
                    R.styleable.hcae_text_appearance_attrs_android_maxLines -> binding.editText.maxLines = attr.getInt(index, 1)
                    // The fallback is TYPE_NULL. The value set here is also what
                    // setClearButtonVisible compares for its password check.
                    R.styleable.hcae_text_appearance_attrs_android_inputType -> binding.editText.inputType = attr.getInt(index, InputType.TYPE_NULL)
                    R.styleable.hcae_text_appearance_attrs_android_maxLength -> {
                        // A negative or missing value leaves the filters unchanged. Otherwise the
                        // whole filter array is replaced by one length filter; for example, 20
                        // caps input at 20 characters.
                        val maxLength = attr.getInt(index, -1)
                        if (maxLength >= 0) {
                            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                        }
                    }
                    R.styleable.hcae_text_appearance_attrs_android_textStyle -> {
                        // Only style value 1 loads the bold font; any other value keeps the
                        // current typeface.
                        val isBold = attr.getInt(index, 0) == 1
                        if (isBold) {
                            binding.editText.typeface = context.loadFont(R.font.hcae_montserrat_bold)
                        }
                    }
                }
            }
            attr.recycle()
        }
    }

    fun setHint(hint: String?) = setHintStr(hint)

    fun setText(text: String?) = setTextStr(text)

    fun setTextColor(@ColorInt color: Int) {
        binding.editText.setTextColor(color)
    }

    fun setHintColor(@ColorInt color: Int) {
        binding.editText.setHintTextColor(color)
    }

    fun setHint(@StringRes id: Int) = setHintStr(context.getString(id))

    /**
     * An id of -1 hides the chosen icon. Which icon is affected depends on iconsVisibilityType at
     * call time.
     */
    fun setIcon(@DrawableRes id: Int) {
        with(icon) {
            setImageResource(id)
            visibility = if (id != -1) View.VISIBLE else View.GONE
        }
    }

    /**
     * SRC_IN paints the tint color through the drawable's alpha, so the icon keeps its shape but
     * takes the tint color.
     */
    fun setIconTint(@ColorInt color: Int) {
        binding.iconLeft.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.iconRight.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.iconClear.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIconLeftTint(@ColorInt color: Int) {
        binding.iconLeft.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIconRightTint(@ColorInt color: Int) {
        binding.iconRight.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIconClearTint(@ColorInt color: Int) {
        binding.iconClear.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Null or -1 hides the left icon. Null also leaves the current image unchanged.
     */
    fun setIconLeft(@DrawableRes id: Int?) {
        binding.iconLeft.run {
            visibility = if (id != null && id != -1) View.VISIBLE else View.GONE
        }
        id?.let { binding.iconLeft.setImageResource(id) }
    }

    /**
     * Same rule as the left icon: null or -1 hides it, and null keeps the existing image.
     */
    fun setIconRight(@DrawableRes id: Int?) {
        binding.iconRight.run {
            visibility = if (id != null && id != -1) View.VISIBLE else View.GONE
        }
        id?.let { binding.iconRight.setImageResource(id) }
    }

    /**
     * Focus normally sits on the inner edit text, so it must be cleared directly. Its focus
     * listener then runs updateFocusState, which hides the clear button.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.editText.clearFocus()
    }

    fun getText(): String? = binding.editText.text?.toString()

    fun setInputBackgroundColor(@ColorInt color: Int) {
        binding.root.setCardBackgroundColor(color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This throws ClassCastException if the parent supplied layout params without margins.
        val layoutParamsForSnappingScroll = layoutParams as MarginLayoutParams
        if (layoutParamsForSnappingScroll === adjustedLayoutParams) return
        val internalLayoutParams = binding.root.layoutParams as LayoutParams
        // Each outer margin is reduced by the inner root's matching margin and clamped at zero.
        // For example, outer start 24 and inner 16 give 8; outer 8 and inner 16 give 0. setMargins
        // changes the parent's params object in place.
        val marginStart = (layoutParamsForSnappingScroll.marginStart - internalLayoutParams.marginStart).takeIf { it >= 0 } ?: 0
        val marginEnd = (layoutParamsForSnappingScroll.marginEnd - internalLayoutParams.marginEnd).takeIf { it >= 0 } ?: 0
        val marginTop = (layoutParamsForSnappingScroll.topMargin - internalLayoutParams.topMargin).takeIf { it >= 0 } ?: 0
        val marginBottom = (layoutParamsForSnappingScroll.bottomMargin - internalLayoutParams.bottomMargin).takeIf { it >= 0 } ?: 0
        layoutParamsForSnappingScroll.setMargins(marginStart, marginTop, marginEnd, marginBottom)
        adjustedLayoutParams = layoutParamsForSnappingScroll
    }

    private fun setHintStr(hint: String?) {
        binding.editText.hint = hint
    }

    private fun setTextStr(text: String?) {
        binding.editText.setText(text)
    }

    private fun setClearButtonVisible(isEnabled: Boolean) {
        // password input never toggles the clear button
        if (isClearButtonVisible == isEnabled ||
            binding.editText.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        ) return
        // The flag is updated before animating, so a later call with the same value returns early
        // and does not restart the animators.
        isClearButtonVisible = isEnabled
        val clearIcon = binding.iconClear
        val rightIcon = binding.iconRight
        // To hide, the animator loaded from hcae_hide_right runs on the clear icon and the one
        // from hcae_show_left runs on the right icon. To show, the targets are swapped.
        if (!isEnabled) {
            clearIconAnimator.setTarget(clearIcon)
            rightIconAnimator.setTarget(rightIcon)
            clearIconAnimator.start()
            rightIconAnimator.start()
        } else {
            clearIconAnimator.setTarget(rightIcon)
            rightIconAnimator.setTarget(clearIcon)
            clearIconAnimator.start()
            rightIconAnimator.start()
        }
    }

    companion object {
        private fun updateFocusState(childInput: SearchFieldView, hasFocus: Boolean) {
            // This uses isNullOrEmpty rather than the watcher's blank check, so whitespace-only
            // text shows the clear button when focus arrives.
            val shouldDrawClearButton = hasFocus && !childInput.binding.editText.text.isNullOrEmpty()
            childInput.setClearButtonVisible(shouldDrawClearButton)
            childInput.onFocusChangedListener?.invoke(hasFocus)
        }

        /**
         * These are values for iconsVisibilityType; value 1 (right icon only) has no named
         * constant.
         */
        const val IF_NECESSARY_ICON_LEFT = 0
        private const val ALWAYS = 2
        private const val DEFAULT_ICONS_VISIBILITY = ALWAYS
    }

}
