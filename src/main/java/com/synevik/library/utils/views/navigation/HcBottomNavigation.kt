/*
 * Builds a two-tab bottom bar for chats and the knowledge base, and tracks which tab is selected.
 * Each tab is a Child view whose Int tag holds its type. Its icon, dot indicator and label are
 * found again through the string tags "icon", "indicator" and "text", and these tags tie the
 * builder to setSelected, updateIndicators and applyTheme. Clicks go through setSelected, which
 * stores the tag and recolours every tab. applyTheme derives the tab colours from the theme's
 * chat-area background. The selected tag is kept across view state save and restore through
 * SavedState.
 */
package com.synevik.library.utils.views.navigation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.setMargins
import androidx.core.view.setPadding
import com.synevik.library.R
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parcelize
import top.defaults.drawabletoolbox.DrawableBuilder

class HcBottomNavigation @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), ThemeController.Listener {

    /**
     * Holds the type tag of the current tab. It is written only by setSelected and is read when
     * the view state is saved.
     */
    private var selectedTag: Int = DEFAULT_TAG
    private var selectedColor = HcColorDelegate.defaultSelectedColor
    private var unselectedColor = HcColorDelegate.defaultUnselectedColor

    /**
     * A single tab: a 32dp icon frame with a 12dp dot indicator, and a 10sp label below it. Its
     * tag is set to the tab type, which is how click handlers and setSelected tell tabs apart.
     */
    private inner class Child constructor(val itemContext: Context, type: Int, icon: Int, label: Int) :
        LinearLayout(itemContext), ThemeController.Listener {
        init {

            id = generateViewId()
            tag = type

            val padding = ContextExt.dpToPx(itemContext, 6)

            // Zero width with weight 1 makes the tabs share the bar's width equally. With two
            // tabs, each takes half.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding)

            val iconWrapper = FrameLayout(itemContext).apply {
                val size = ContextExt.dpToPx(context, 32)
                layoutParams = LayoutParams(size, size, 1f)
            }

            val iconView = AppCompatImageView(iconWrapper.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageResource(icon)
                tag = "icon"
            }
            iconWrapper.addView(iconView)

            // Added after the icon, so the dot is drawn above it. It starts hidden until
            // updateIndicators shows it.
            val indicator = AppCompatImageView(iconWrapper.context).apply {
                val size = ContextExt.dpToPx(context, 12)
                val margin = ContextExt.dpToPx(context, 1)
                layoutParams = FrameLayout.LayoutParams(
                    size, size
                ).apply {
                    // FrameLayout children start at the top, so END places the dot in the top-end
                    // corner, 1dp in from the edges.
                    gravity = Gravity.END
                    setMargins(margin)
                }

                tag = "indicator"
                visibility = GONE
            }
            iconWrapper.addView(indicator)

            addView(iconWrapper)

            val textView = TextView(itemContext).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, ContextExt.dpToPx(context, 2), 0, 0)
                }
                tag = "text"
                gravity = Gravity.CENTER
                textSize = 10f
                typeface = context.loadFont(R.font.lato_regular)
                isAllCaps = false
                setText(label)
            }

            addView(textView)
        }
    }

    init {
        // Tabs are built only when the bar has no children yet. Tags 0 and 1 must match the cases
        // in createItemView.
        if (childCount == 0) {
            orientation = HORIZONTAL
            addView(createItemView(DEFAULT_TAG))
            addView(createItemView(1))

            // These default listeners only change the selection. setOnItemClickListener later
            // replaces them on every child.
            children.forEach {
                it.setOnClickListener { v ->
                    setSelected(v.tag)
                }
            }
        }
    }

    private fun createItemView(type: Int): View {
        val iconId: Int
        val labelId: Int

        // Maps a type to its icon and label: 0 is chats and 1 is the knowledge base. Any other
        // value throws IllegalStateException.
        when (type) {
            0 -> {
                iconId = R.drawable.ic_hc_chats
                labelId = R.string.hc_string_tabs_dialogs
            }
            1 -> {
                iconId = R.drawable.ic_hc_bottom_navigation_knowledge_base
                labelId = R.string.hc_string_tabs_knowledge_base
            }
            else -> throw IllegalStateException("Unknown view type")
        }

        return Child(context, type, iconId, labelId)
    }

    /**
     * Only the DEFAULT_TAG tab can show the dot, and only when the flag is true. Every other tab's
     * dot is hidden, so calling with false clears all dots.
     */
    fun updateIndicators(showDefaultTabIndicator: Boolean) {
        children.forEach {
            if (it is Child) {
                it.apply {
                    val tabWithIndicator = tag == DEFAULT_TAG && showDefaultTabIndicator

                    val indicator = this.findViewWithTag<AppCompatImageView>("indicator")
                    indicator!!.visibility = if (tabWithIndicator) VISIBLE else GONE
                }
            }
        }
    }

    /**
     * The selected and unselected colours computed here take effect the next time setSelected
     * runs. The loop below tints each icon with the accent colour and each label with the
     * background's contrast colour.
     */
    override fun applyTheme(themeController: ThemeController) {
        val backgroundColor = themeController.theme.chatArea.backgroundColor
        selectedColor = themeController.accentColorFor(backgroundColor)
        // Alpha 100 out of 255 gives the contrast colour at about 39% opacity for tabs that are
        // not selected.
        unselectedColor = ColorUtils.setAlphaComponent(backgroundColor.contrastColor(), 100)

        children.forEach {
            if (it is Child) {
                it.apply {
                    val itemBackgroundColor = themeController.theme.chatArea.backgroundColor
                    setBackgroundColor(itemBackgroundColor)

                    val itemColor = themeController.accentColorFor(itemBackgroundColor)
                    val icon = findViewWithTag<AppCompatImageView>("icon")
                    icon.setColorFilter(PorterDuffColorFilter(itemColor, PorterDuff.Mode.SRC_IN))

                    val label = findViewWithTag<TextView>("text")
                    label.setTextColor(itemBackgroundColor.contrastColor())

                    val indicatorStrokeColor = HcColorDelegate.indicatorColor

                    val indicator = findViewWithTag<AppCompatImageView>("indicator")
                    // Redraws the dot as an oval filled with the bar's background colour, ringed
                    // by a 2dp stroke in the shared indicator colour.
                    val builder = DrawableBuilder()
                    // shape 1 is an oval
                    builder.properties.shape = 1
                    val size = ContextExt.dpToPx(itemContext, 2)
                    val properties = builder.properties
                    properties.strokeWidth = size
                    properties.solidColor = itemBackgroundColor
                    properties.strokeColor = indicatorStrokeColor
                    indicator.setImageDrawable(builder.build())

                    setBackgroundColor(backgroundColor)
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            val savedState: SavedState = state
            val superState = savedState.parentState

            val tag = savedState.selectedTag

            // The parent state is restored before setSelected, so the tab colouring is applied on
            // top of the restored base state.
            super.onRestoreInstanceState(superState)

            Log.d("HcBottomNavigation", "Restoring state with selectedTag: $tag")
            setSelected(tag)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent state together with the selected tag so that onRestoreInstanceState can
     * reselect the same tab.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, selectedTag)
    }

    @Parcelize
    class SavedState(val parentState: Parcelable?, val selectedTag: Int) :
        BaseSavedState(parentState), Parcelable

    /**
     * Replaces each child's click listener. The selection is updated first, and then the callback
     * receives the tab's type as an Int.
     */
    fun setOnItemClickListener(onItemSelected: (Int) -> Unit) {
        children.forEach {
            it.setOnClickListener { v ->
                setSelected(v.tag)
                onItemSelected(v.tag as Int)
            }
        }
    }

    /**
     * Compares each child's tag with the argument and colours its icon and label with
     * selectedColor or unselectedColor. For example, setSelected(1) colours the knowledge base tab
     * with selectedColor and the chats tab with unselectedColor.
     */
    fun setSelected(tag: Any) {
        // A tag that is not an Int is stored as DEFAULT_TAG, while the comparison below still uses
        // the argument as it was given.
        selectedTag = tag as? Int ?: DEFAULT_TAG
        children.forEach {
            if (it is Child) {
                it.apply {
                    val isChecked = this.tag == tag
                    val color = if (isChecked) selectedColor else unselectedColor
                    val icon: ImageView = findViewWithTag("icon")
                    val label: TextView = findViewWithTag("text")
                    icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    label.setTextColor(color)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
