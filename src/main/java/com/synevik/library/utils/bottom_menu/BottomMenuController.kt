/*
 * Builds a new bottom sheet in code on each show. The Builder collects the menu, listener, colours
 * and typefaces, and the constructor copies them into fields once. show lays out the title, the
 * subtitle and one row per item in a vertical LinearLayout inside a BottomSheetDialogFixed. The
 * static isShowing flag stops a second sheet from opening. A tapped row reports its position and
 * action, then dismisses the sheet.
 */
package com.synevik.library.utils.bottom_menu

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import dialogs.BottomSheetDismissListener
import dialogs.BottomSheetShowListener
import com.synevik.library.utils.bottom_dialog.BottomSheetDialogFixed
import com.synevik.library.utils.theme_controller.HcColorDelegate

/**
 * A bottom sheet listing a [Menu]'s title, subtitle and rows; a picked row goes to the
 * [Listener] and closes the sheet. One sheet shows at a time.
 */
class BottomMenuController(builder: Builder) {

    /** What the app does with the row the user picked. */
    abstract class Listener {
        /**
         * The default does nothing, so a subclass overrides only the rows it handles.
         */
        open fun onItemSelected(index: Int, action: BottomMenuDataItem.Action) {}
    }

    /** The sheet's texts and rows. */
    class Menu(val title: String?, val subtitle: String?, val items: List<BottomMenuDataItem>) {
        /**
         * Each setter returns the same builder; build takes the values set so far, and a null
         * title, subtitle or empty items list is allowed.
         */
        class Builder {
            var title: String? = null
            var subtitle: String? = null
            var items: List<BottomMenuDataItem> = emptyList()

            fun withTitle(title: String?): Builder = apply { this.title = title }

            fun withSubtitle(subtitle: String?): Builder = apply { this.subtitle = subtitle }

            fun withItems(items: List<BottomMenuDataItem>): Builder = apply { this.items = items }

            fun build(): Menu = Menu(title, subtitle, items)
        }
    }

    /** The sheet's menu, colours, typefaces (title, subtitle, rows) and listener. */
    class Builder(val context: Context) {
        var menu: Menu? = null
        var listener: Listener? = null
        /**
         * These defaults are read from HcColorDelegate when the Builder is created, not when the
         * sheet is shown.
         */
        @ColorInt var backgroundColor: Int = HcColorDelegate.backgroundColor
        @ColorInt var textColor: Int = HcColorDelegate.primaryTextColor
        /**
         * This colour is used for the title and subtitle; row text uses textColor.
         */
        @ColorInt var summaryTextColor: Int = HcColorDelegate.primaryTextColor
        @ColorInt var iconColor: Int = HcColorDelegate.secondaryColor
        /**
         * A null typeface keeps the TextView's default, because text() sets only non-null ones.
         */
        var primaryTypeface: Typeface? = null
        var secondaryTypeface: Typeface? = null
        var tertiaryTypeface: Typeface? = null
    }

    /**
     * The values are copied once here, so later changes to the builder's fields do not reach this
     * controller.
     */
    private val context = builder.context
    private val menu = builder.menu
    private val listener = builder.listener
    @ColorInt val backgroundColor: Int = builder.backgroundColor
    @ColorInt private val textColor = builder.textColor
    @ColorInt private val summaryTextColor = builder.summaryTextColor
    @ColorInt private val iconColor = builder.iconColor
    private val primaryTypeface = builder.primaryTypeface
    private val secondaryTypeface = builder.secondaryTypeface
    private val tertiaryTypeface = builder.tertiaryTypeface

    fun show() {
        // While a sheet is showing, the call returns without doing anything.
        if (isShowing) return
        val dialog = BottomSheetDialogFixed(context)
        // At density 2.0 this is 32 px, so the content has 16 px of padding above and below.
        val padding = dp(16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(backgroundColor)
            setPadding(0, padding / 2, 0, padding / 2)
        }
        // A null or blank title adds no view.
        menu?.title?.takeIf { it.isNotBlank() }?.let {
            content.addView(text(it, summaryTextColor, primaryTypeface, 16f))
        }
        menu?.subtitle?.takeIf { it.isNotBlank() }?.let {
            content.addView(text(it, summaryTextColor, secondaryTypeface, 14f))
        }
        // With a null menu there are no rows, and the sheet holds only its padding.
        menu?.items.orEmpty().forEachIndexed { index, item ->
            val title = item.title ?: item.titleRes?.let { context.getString(it) } ?: ""
            // With neither title nor titleRes set, the row's text is empty.
            content.addView(text(title, textColor, tertiaryTypeface, 16f).apply {
                item.iconRes?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
                    // mutate keeps the tint off drawables shared with other users of the same
                    // resource.
                    compoundDrawablesRelative[0]?.mutate()?.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                    compoundDrawablePadding = padding
                }
                setOnClickListener {
                    // index is the row's position in items, not the item's id.
                    listener?.onItemSelected(index, item.action)
                    dialog.dismiss()
                }
            })
        }
        dialog.setContentView(content)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 0))
        dialog.setOnDismissListener(BottomSheetDismissListener(0))
        dialog.show()
    }

    private fun text(value: String, @ColorInt color: Int, typeface: Typeface?, size: Float) = TextView(context).apply {
        text = value
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        if (typeface != null) this.typeface = typeface
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = dp(16)
        // Horizontal padding is 16dp and vertical padding is three quarters of that, so at density
        // 2 the row gets 32 px on each side and 24 px above and below.
        setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4)
    }

    /**
     * toInt truncates the result: 16dp at density 1.5 gives 24 px, and 1dp at 0.75 gives 0.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    companion object {
        /** Whether a menu sheet is on screen (its show and dismiss listeners set it). */
        @JvmField
        var isShowing: Boolean = false
    }
}
