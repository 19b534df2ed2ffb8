// Stand-in for Android-Oembed-Video (com.gapps.library), which no package registry serves.
// Only the members the app uses.
package com.gapps.library.ui.bottom_menu

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gapps.library.ui.bottom_dialog.BottomSheetDialogFixed

/**
 * A bottom sheet for a video link: its title, "Open" (hands the link to [Listener.openLinkIn]) and
 * "Copy link" (hands it to [Listener.copyLink]). One sheet shows at a time.
 */
class BottomVideoController(
    private val context: Context,
    val videoUrl: String,
    val title: String?,
    val listener: Listener?,
) {
    /** What the app does with the link the user picked an action for. */
    abstract class Listener {
        open fun openLinkIn(link: String) {}
        open fun copyLink(link: String) {}
    }

    fun show() {
        if (isShowing) return
        val dialog = BottomSheetDialogFixed(context)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        if (!title.isNullOrBlank()) {
            content.addView(TextView(context).apply { text = title })
        }
        content.addView(action("Open") {
            listener?.openLinkIn(videoUrl)
            dialog.dismiss()
        })
        content.addView(action("Copy link") {
            listener?.copyLink(videoUrl)
            dialog.dismiss()
        })
        dialog.setContentView(content)
        dialog.setOnShowListener { isShowing = true }
        dialog.setOnDismissListener { isShowing = false }
        isShowing = true
        dialog.show()
    }

    private fun action(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, paddingTop + 24, 0, paddingBottom + 24)
        setOnClickListener { onClick() }
    }

    companion object {
        /** Whether a video sheet is on screen. */
        @JvmStatic
        var isShowing: Boolean = false
    }
}
