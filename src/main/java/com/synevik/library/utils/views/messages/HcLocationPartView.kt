/*
 * A location message part view that shows a location icon in a progress container and forwards
 * clicks and long clicks to its root layout. At construction the root layout gets a
 * LocationClickListener. A later setOnClickListener call replaces it, because the override sets
 * its listener on the same root layout. setOnRemoveListener makes the remove button visible and
 * passes this view to the given action.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcLocationBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

class HcLocationPartView(context: Context) : ConstraintLayout(context, null), ThemeController.Listener, ProgressListener {
    companion object {
        const val UNSET = 0
    }

    private val binding = LayoutHcLocationBinding.inflate(LayoutInflater.from(context), this, true)
    var isPrivate = false

    @Suppress("unused")
    var author = false

    init {
        binding.hcIconContainer.setImageResource(R.drawable.ic_hc_location)
        binding.rootLayout.setOnClickListener(LocationClickListener())
    }

    fun setLocation(location: MessageModel.Location) {
    }

    override fun setLoading(loading: Boolean) {
        // Only toggles the loading state of the icon container; its visibility is left as it is.
        binding.hcIconContainer.isLoading = loading
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.rootLayout.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        binding.rootLayout.setOnLongClickListener(l)
    }

    fun setOnRemoveListener(action: (View) -> Unit) {
        binding.removeButton.let {
            it.isVisible = true
            it.setOnClickListener { action(this) }
        }
    }
}
