/*
 * Hosts the chat message input inside an expandable layout: an edit text, send and clear buttons,
 * a toolbar, and a container that can hold a menu of answer choices. Setting state drives the
 * view, which either expands, toggles the clear button or resets everything. state also decides
 * how messageText converts the typed text. themeController must be assigned before any call that
 * picks the send button or builds the answer menu. Answer choices made in that menu come back
 * through onAnswerSelected and are passed on to listener.
 */
package com.synevik.library.utils.views.input

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import bottomsheet.BottomSheetRunnable
import app.click.SwitchClickListener
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.show
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.chat_bot_views.AnswerSelectionView
import com.synevik.library.utils.views.edit_text.RichEditText
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.text_return_strategy.DateTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.FloatTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.RawTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.TextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.UrlReturnStrategy
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView
import expansion.ExpansionUpdateRunnable
import app.ui.focus.FocusDispatcher

class HcInputView(
    context: Context?,
    attrs: AttributeSet?,
) : HcExpandableLayout(context, attrs), ThemeController.Listener, AnswerSelectionView.Listener {

    interface Listener {
        fun onAnswerSelected(item: MessageModel.AnswerVariant)
    }

    enum class InputState {
        NONE,
        CLOSED, CLOSED_WITH_NEW_CHAT_BUTTON, HIDDEN, INPUT_ONLY, INPUT_ONLY_URL, INPUT_WITH_ATTACHMENTS, INPUT_INT, INPUT_FLOAT, INPUT_DATE;


        companion object {

            /**
             * STRING and AI_COMMUNICATION both map to INPUT_ONLY. Any other field type maps to
             * NONE, which the state setter stores but otherwise ignores.
             */
            fun fromFieldType(type: MessageModel.BotParameters.FieldType) = when (type) {
                MessageModel.BotParameters.FieldType.URL -> InputState.INPUT_ONLY_URL
                MessageModel.BotParameters.FieldType.STRING, MessageModel.BotParameters.FieldType.AI_COMMUNICATION -> InputState.INPUT_ONLY
                MessageModel.BotParameters.FieldType.INT -> InputState.INPUT_INT
                MessageModel.BotParameters.FieldType.FLOAT -> InputState.INPUT_FLOAT
                MessageModel.BotParameters.FieldType.DATE -> InputState.INPUT_DATE
                else -> InputState.NONE
            }

        }

    }

    /**
     * Read by getSendButton and showAnswerMenu. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeController: ThemeController

    var listener: Listener? = null

    /**
     * resetViews later replaces the edit text's hint with a string resource without updating this
     * field, so the field can differ from what is shown.
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            editText.hint = value
        }

    /**
     * The field is written before any branch runs. That is why reset(), which sets HIDDEN again,
     * finds oldValue equal to value and stops. A switch between INPUT_ONLY or INPUT_ONLY_URL and
     * INPUT_WITH_ATTACHMENTS only shows or hides the clear button. Every other real change
     * expands. For example, INPUT_ONLY to INPUT_INT fails the inner check and falls through to
     * expand.
     */
    var state: InputState = InputState.HIDDEN
        set(value) {
            val oldValue = field
            field = value

            // Setting the same state again, or setting NONE, changes nothing visible.
            if (oldValue != value && value != InputState.NONE) {
                if (value == InputState.HIDDEN) {
                    reset()
                    return
                } else if (oldValue == InputState.INPUT_ONLY || oldValue == InputState.INPUT_ONLY_URL) {
                    if (value == InputState.INPUT_WITH_ATTACHMENTS) {
                        setClearButtonVisible(true, true)
                        return
                    }
                } else if (value == InputState.INPUT_ONLY || value == InputState.INPUT_ONLY_URL) {
                    if (oldValue == InputState.INPUT_WITH_ATTACHMENTS) {
                        setClearButtonVisible(false, true)
                        return
                    }
                }

                // ExpansionUpdateRunnable receives the new state, so the expansion can lay out for
                // it.
                expand(ExpansionUpdateRunnable(this, value, 2))
            }
        }

    /**
     * Bound from the inflated layout in init.
     */
    val editText: RichEditText
    private val inputContainer: View
    private val sendContainer: View
    private val clearButton: ImageView
    private val iconSendButton: ImageView
    private val textSendButton: TextView
    private val menuContainer: FrameLayout
    private val attachmentsContainer: View
    private val toolbarContainer: ViewGroup

    /**
     * Recomputed on every read, using the strategy that matches the current state.
     */
    val messageText: String
        get() = getMessageTextValue()

    val text: CharSequence?
        get() = editText.text

    init {
        // Must run before the lookups below, because they search the children it adds.
        inflate(context, R.layout.hc_input_layout, this)

        editText = findViewById(R.id.hc_input)
        inputContainer = findViewById(R.id.hc_input_container)
        sendContainer = findViewById(R.id.hc_container_send)
        clearButton = findViewById(R.id.hc_clear_button)
        iconSendButton = findViewById(R.id.hc_button_send_icon)
        textSendButton = findViewById(R.id.hc_button_send_text)
        menuContainer = findViewById(R.id.hc_menu_container)
        attachmentsContainer = findViewById(R.id.hc_attachments_container)
        toolbarContainer = findViewById(R.id.hc_toolbar_container)

        // Set on the layout itself. Focus on the edit text is handled through
        // setOnInputFocusChangeListener.
        onFocusChangeListener = FocusDispatcher(this, 1)
        sendContainer.setOnClickListener(SwitchClickListener(this, 22))
        // Puts the children into their default visibility and hint before first use.
        resetViews()
    }

    private fun getMessageTextValue(): String {
        // A new strategy is built on each call. INPUT_INT and all states not listed use the raw
        // text.
        val strategy: TextReturnStrategy = when (state) {
            InputState.INPUT_ONLY_URL -> UrlReturnStrategy()
            InputState.INPUT_INT -> RawTextReturnStrategy()
            InputState.INPUT_DATE -> DateTextReturnStrategy()
            InputState.INPUT_FLOAT -> FloatTextReturnStrategy()
            else -> RawTextReturnStrategy()
        }
        return strategy.extractText(editText.text)
    }

    /**
     * Showing uses the show extension when animating. Hiding with animation fades and shrinks the
     * button to zero over 200 ms, and only if it is not already GONE. Without animation,
     * visibility is set directly.
     */
    fun setClearButtonVisible(visible: Boolean, animate: Boolean) {
        if (animate) {
            if (visible) {
                clearButton.show()
            } else {
                if (clearButton.visibility != GONE) {
                    clearButton.animate()
                        .setDuration(200)
                        .alpha(0f)
                        .scaleX(0f)
                        .scaleY(0f)
                        .withEndAction(BottomSheetRunnable(clearButton, 6))
                }
            }
        } else {
            clearButton.visibility = if (visible) VISIBLE else GONE
        }
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /**
     * The attachments container is hidden and also made non-clickable, non-focusable and
     * unfocused, so it cannot keep input focus while it is gone.
     */
    fun resetViews() {
        sendContainer.visibility = VISIBLE
        inputContainer.visibility = VISIBLE
        clearButton.visibility = GONE
        editText.setHint(R.string.message_tap_to_reply)
        attachmentsContainer.visibility = GONE

        attachmentsContainer.isClickable = false
        attachmentsContainer.isFocusable = false
        attachmentsContainer.clearFocus()
    }

    /**
     * Chosen from the theme on every call. A listener or enabled flag therefore lands on whichever
     * button the theme selects at that moment.
     */
    private fun getSendButton(): View {
        return if (themeController.theme.messageArea.buttonType == HCMessageAreaTheme.ButtonType.ICON) iconSendButton else textSendButton
    }

    /**
     * Called by the AnswerSelectionView built in showAnswerMenu, and forwarded to the outer
     * listener, if one is set.
     */
    override fun onAnswerSelected(item: MessageModel.AnswerVariant) {
        this.listener?.onAnswerSelected(item)
    }

    /**
     * The keyboard is hidden and the expansion listener is cleared before collapsing, and the
     * views are restored afterwards. If this is called directly from a visible state, the final
     * assignment re-enters the setter, which calls reset a second time. It stops there because the
     * field is already HIDDEN.
     */
    fun reset() {
        ContextExt.hideKeyboard(context, editText)
        setOnExpansionUpdateListener(null)
        collapse()
        resetViews()
        state = InputState.HIDDEN
    }

    fun showKeyboard() {
        // Focus is requested first so the soft input has a target. If the service is unavailable,
        // the safe cast yields null and no keyboard is shown.
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setRichTextListener(listener: RichEditText.Listener) {
        editText.setListener(listener)
    }

    fun setOnInputFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        editText.onFocusChangeListener = onFocusChangeListener
    }

    /** The attach button (shown while attachments are allowed, INPUT_WITH_ATTACHMENTS). */
    fun setOnAttachClickListener(listener: OnClickListener) {
        // The listener is attached to the clear button, which the state setter shows on the switch
        // to INPUT_WITH_ATTACHMENTS.
        clearButton.setOnClickListener(listener)
    }

    fun setOnSendClickListener(listener: OnClickListener) {
        // Depends on themeController through getSendButton.
        getSendButton().setOnClickListener(listener)
    }

    fun setSendEnabled(enabled: Boolean) {
        getSendButton().isEnabled = enabled
    }

    fun setInputEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /**
     * setText first moves the cursor to the end, then this selection covers the whole text. For
     * "abc", the selection becomes 0 to 3. For null, it is 0 to 0.
     */
    fun setPreselectedText(text: CharSequence?) {
        val len = text?.length ?: 0
        setText(text)

        editText.setSelection(0, len)
    }

    /**
     * The cursor is placed after the last character of the given text. A null text gives position
     * 0.
     */
    fun setText(text: CharSequence?) {
        editText.setText(text)

        val len = text?.length ?: 0
        editText.setSelection(len)
    }

    fun clearText() {
        editText.setText(null)
    }

    /**
     * If the toolbar has no such button, the safe call makes this a no-op.
     */
    fun setNewChatButtonVisible(visible: Boolean) {
        toolbarContainer.findViewById<View>(R.id.hc_new_chat_button)?.visibility =
            if (visible) VISIBLE else GONE
    }

    /**
     * Every call adds a new card to menuContainer, and nothing here removes earlier ones. The 15
     * dp margin is used as the card's top margin and as padding on all four sides of the scroll
     * view.
     */
    fun showAnswerMenu(type: AnswerSelectionView.Type, variants: List<MessageModel.AnswerVariant>) {
        val margin = ContextExt.dpToPx(context, 15f)

        val contentLayout: ViewGroup = HcOptRoundCardView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, margin, 0, 0)
            }
            cardElevation = ContextExt.dpToPx(context, 7f).toFloat()
            radius = ContextExt.dpToPx(context, 7f).toFloat()
            setRoundedCorners(true, true, false, false)
            setCardBackgroundColor(themeController.colorDelegate.getColor("messageArea.messageMenuBackgroundColor"))

            val container = ScrollView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                setPadding(margin, margin, margin, margin)
            }

            addView(container)

            container.addView(
                AnswerSelectionView(context, null).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    themeController = this@HcInputView.themeController
                    // Clears whatever children the selection view already holds, so only the
                    // variants added below are shown.
                    removeAllViews()
                    when (type) {
                        AnswerSelectionView.Type.OPTION_SELECTION -> {
                            orientation = LinearLayout.VERTICAL
                            setGravity(Gravity.END)

                            // OPTION_SELECTION stacks every variant vertically and aligns each to
                            // the end edge.
                            variants.forEach {
                                addView(
                                    createAnswerView(
                                        it,
                                        2
                                    ).apply {
                                        layoutParams = FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    }
                                )
                            }

                            val dividerWidth = ContextExt.dpToPx(context, 10)
                            // The divider is fully transparent and only makes gaps. LinearLayout
                            // sizes dividers from their intrinsic width and height, so setting
                            // those gives a 10 dp gap between answers.
                            val divider = ShapeDrawable().apply {
                                setBounds(
                                    0,
                                    0,
                                    dividerWidth,
                                    dividerWidth
                                )
                                intrinsicWidth = dividerWidth
                                intrinsicHeight = dividerWidth
                                alpha = 0
                            }

                            dividerDrawable = divider
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        }

                        AnswerSelectionView.Type.BOOLEAN -> {
                            orientation = LinearLayout.HORIZONTAL
                            setGravity(Gravity.START)

                            // BOOLEAN shows at most the first two variants side by side. Their
                            // weight of 1 splits the width equally.
                            variants.take(2).forEach {
                                addView(
                                    createAnswerView(
                                        it,
                                        4
                                    ).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1f
                                        )

                                        // Gives each side-by-side answer view its own generated
                                        // id.
                                        id = View.generateViewId()
                                    }
                                )
                            }

                            // A 15 dp transparent gap separates the two choices.
                            val dividerWidth = ContextExt.dpToPx(context, 15f)
                            val divider = ShapeDrawable().apply {
                                setBounds(
                                    0,
                                    0,
                                    dividerWidth,
                                    dividerWidth
                                )
                                intrinsicWidth = dividerWidth
                                intrinsicHeight = dividerWidth
                                alpha = 0
                            }

                            dividerDrawable = divider
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        }
                    }

                    // Routes selections back to onAnswerSelected on this view.
                    setListener(this@HcInputView)
                }

            )
        }


        menuContainer.addView(contentLayout)
    }

    /**
     * Rejects an edit when the resulting text would not match [pattern].
     */
    class RegexFilter(private val pattern: String) : InputFilter {
        /**
         * Builds the text the edit would produce by replacing dest between dstart and dend with
         * the slice of source between start and end. It accepts the edit only if the whole result
         * matches pattern. For example, with pattern \d{1,3}, typing "a" after "12" gives "12a",
         * which fails, so "" is returned and the insertion is dropped. Typing "3" gives "123",
         * which passes, so null keeps the edit unchanged.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            if (!StringBuilder(dest ?: "").replace(
                    dstart,
                    dend,
                    source!!.subSequence(start, end).toString()
                ).toString().matches(pattern.toRegex())
            ) {
                // When source is empty the edit is a deletion. Returning the removed characters of
                // dest puts them back, so deleting the "1" in "1" under \d{1,3} is undone. The
                // pattern is compiled again on every call.
                return if (source.isEmpty()) {
                    dest!!.subSequence(dstart, dend)
                } else ""
            }

            return null
        }

    }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
