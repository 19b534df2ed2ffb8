/*
 * Holds the loading spinner row of the chat list; it only looks up the indicator view and keeps
 * the theme controller, with no binding logic.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView

internal class ProgressHolder(
    view: View,
    val themeController: ThemeController
) : RecyclerView.ViewHolder(view) {

    val indicator: AVLoadingIndicatorView? = view.findViewById(R.id.avIndicator)

}
