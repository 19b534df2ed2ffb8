/*
 * Holds a system message row and exposes its text view, theme controller and listener to whoever
 * binds it; it has no bind logic of its own.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.utils.theme_controller.ThemeController

internal class SystemHolder(
    view: View,
    val themeController: ThemeController,
    val listener: MessagesListener
) : RecyclerView.ViewHolder(view) {

    val textView: TextView = view.findViewById(R.id.systemMessage)
}
