/*
 * Shows either a row of rating buttons or the offline notice and rebuilds its children on each
 * setState; a pressed rating goes to listener, and changeVisibility fades the panel in or out.
 */
package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The panel above the message field: the offline notice or the chat rating. */
class AdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Only the rating states show buttons, ratingScale of them; the inverted ones list them from
     * highest to lowest.
     */
    enum class State(val isRatingVisible: Boolean, val ratingScale: Int, val isInverted: Boolean) {
        NONE(false, 0, false),
        HIDDEN(false, 0, false),
        OFFLINE(false, 0, false),
        RATING_3(true, 3, false),
        RATING_3_INVERTED(true, 3, true),
        RATING_5(true, 5, false),
        RATING_5_INVERTED(true, 5, true)
    }

    interface Listener {
        fun onRatingSelected(rating: Int)
    }

    var listener: Listener? = null

    var currentState: State = State.NONE

    /** The shown state; setting it shows that state. */
    var state: State
        get() = currentState
        /**
         * The setter gets a different JVM name so it does not clash with the setState function.
         */
        @JvmName("assignState") set(value) = setState(value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        visibility = GONE
    }

    fun setState(state: State) {
        currentState = state
        removeAllViews()
        when {
            state.isRatingVisible -> {
                visibility = VISIBLE
                // For example, RATING_5_INVERTED gives buttons 5, 4, 3, 2, 1, each taking an equal
                // share of the width.
                val ratings = (1..state.ratingScale).toList()
                (if (state.isInverted) ratings.reversed() else ratings).forEach { rating ->
                    addView(TextView(context).apply {
                        text = rating.toString()
                        gravity = Gravity.CENTER
                        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                        setOnClickListener {
                            // Only the recorded state resets; the buttons stay until setState or
                            // changeVisibility changes the view.
                            currentState = State.NONE
                            listener?.onRatingSelected(rating)
                        }
                    })
                }
            }
            // The notice adds itself and shows without animation; NONE and HIDDEN just hide the
            // panel.
            state == State.OFFLINE -> AdditionalChatContainerOffline(this).show()
            else -> visibility = GONE
        }
    }

    /** Shows or hides the panel, fading when [animate]. */
    fun changeVisibility(isVisible: Boolean, animate: Boolean) {
        if (!animate) {
            visibility = if (isVisible) VISIBLE else GONE
            return
        }
        if (isVisible) {
            alpha = 0f
            visibility = VISIBLE
            animate().alpha(1f).start()
        } else {
            // Alpha returns to 1 after hiding, so a later show without animation is fully opaque.
            animate().alpha(0f).withEndAction {
                visibility = GONE
                alpha = 1f
            }.start()
        }
    }
}
