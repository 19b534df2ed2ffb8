/*
 * An edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. A tap on that icon empties the text, posts a SearchEditTextClearEvent on
 * EventBus and calls the Listener. The view registers itself as its own touch and focus listener.
 * Outside listeners are stored by the overridden setters and run only after its own handling.
 */
package com.app.foodmandu.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.app.foodmandu.TextWatcherAdapter
import com.app.foodmandu.model.event.SearchEditTextClearEvent
import org.greenrobot.eventbus.EventBus

class ClearableEditText : AppCompatEditText, View.OnTouchListener,
    View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    private var clearListener: Listener? = null
    private var touchListener: OnTouchListener? = null
    private var focusListener: OnFocusChangeListener? = null
    /**
     * Property initializers run before the constructor body, so this reads the right drawable set
     * in XML and falls back to a system drawable.
     */
    private val clearIcon: Drawable? = compoundDrawables[2]
        ?: context.getDrawable(android.R.drawable.presence_offline)
    private var checkType: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // draw at zero size.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        setClearIconVisible(false)

        // The calls go through super because the overridden setters below only store an outside
        // listener and would never install this view.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(TextWatcherAdapter(this, this))
    }

    fun setListener(listener: Listener?) {
        clearListener = listener
    }

    fun getListener(): Listener? {
        return clearListener
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            setClearIconVisible(false)
        }

        if (focusListener != null) {
            focusListener!!.onFocusChange(v, hasFocus)
        }
    }

    /**
     * Every pre-IME key, such as back closing the keyboard, drops focus, and onFocusChange then
     * hides the icon.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (compoundDrawables[2] != null) {
            val x = event.x
            // The hit area is the icon's width inside the right padding, so with width 500,
            // paddingRight 20 and an icon width of 48, any x above 432 counts.
            val isClearClicked = x > width - paddingRight - clearIcon!!.intrinsicWidth
            if (isClearClicked) {
                if (event.action == MotionEvent.ACTION_UP) {
                    setText("")

                    if (checkType == "vendor") {
                    } else if (checkType == "item") {
                    }

                    EventBus.getDefault().post(SearchEditTextClearEvent(""))
                    clearListener?.onClear()
                }
                // Every event inside the icon area is consumed, so down and move events never
                // reach the outside touch listener.
                return true
            }
        }
        // Touches outside the icon go to the outside listener, and the result is false when none
        // is set.
        return touchListener != null && touchListener!!.onTouch(v, event)
    }

    fun setCheck(check: String) {
        checkType = check
    }

    fun setClearIconVisible(visible: Boolean) {
        // The occupied right slot is taken as the current state, so the drawables are only
        // replaced on a real change and the other three slots are kept.
        val wasVisible = compoundDrawables[2] != null
        if (visible != wasVisible) {
            val rightDrawable = if (visible) clearIcon else null
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1], rightDrawable, compoundDrawables[3]
            )
        }
    }

    override fun setOnTouchListener(l: OnTouchListener) {
        touchListener = l
    }

    override fun setOnFocusChangeListener(f: OnFocusChangeListener) {
        focusListener = f
    }

    interface Listener {
        fun onClear()
    }

}
