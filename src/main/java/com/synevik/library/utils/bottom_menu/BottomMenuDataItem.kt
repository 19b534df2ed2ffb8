package com.synevik.library.utils.bottom_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.synevik.library.R

/** One row of a [BottomMenuController] sheet: its title (text or string resource), icon and action. */
data class BottomMenuDataItem(
    val id: Int,
    val action: Action,
    @DrawableRes val iconRes: Int? = null,
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
) {

    /** What picking the row does; the menu's listener gets it back. */
    enum class Action(@StringRes val titleRes: Int?) {
        OPEN_LINK(R.string.hc_menu_open_link),
        COPY(R.string.hc_menu_copy),
        SHARE(R.string.hc_menu_share),
        COPY_ARTICLE_LINK(R.string.hc_menu_copy_article_link),
        NONE(null),
    }

    companion object {
        /** A row with its own [title] (a department, ...); [actionIndex] is the [Action]'s ordinal, none when out of range. */
        @JvmStatic
        fun create(id: Int, actionIndex: Int, @DrawableRes iconRes: Int?, title: String?): BottomMenuDataItem =
            BottomMenuDataItem(id, Action.entries.getOrElse(actionIndex) { Action.NONE }, iconRes, title)

        /** The standard row of [action], titled by its string. */
        @JvmStatic
        fun forAction(action: Action): BottomMenuDataItem =
            BottomMenuDataItem(action.ordinal, action, titleRes = action.titleRes)
    }
}
