/*
 * Bottom-sheet callback for the chat tools panel. Hiding the sheet clears the chat fragment's
 * child fragments, and sliding shrinks and fades the drag handle.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.databinding.LayoutHcChatToolsBinding
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.removeAllFragments

class HcChatFragmentInitChatToolsContainerClosure1x1(
    private val fragment: HcChatFragment,
    private val binding: LayoutHcChatToolsBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Runs only for the fully hidden state, not while the sheet is dragging or collapsing.
            fragment.childFragmentManager.removeAllFragments()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val handle = binding.handleView

        // Negative offsets, below collapsed, are ignored. At offset 0 the handle is 4dp tall and
        // opaque. At 0.5 it is 2dp tall and half transparent. At 1 it has zero height and is
        // invisible.
        if (slideOffset >= 0) {
            val fraction = 1 - slideOffset

            handle.updateLayoutParams {
                height = (ContextExt.dpToPx(bottomSheet.context, 4f) * fraction).toInt()
            }

            handle.alpha = fraction
        }
    }

}
