/*
 * A file message part view that shows a file's name and size with an attachment icon, and tracks
 * its transfer through a lazily created Loading delegate bound to the hosting Context as a
 * LifecycleOwner. bindFile creates the delegate and subscribes by the file's uri path. Attaching
 * to a window resubscribes and detaching cancels, but only once the delegate exists, so a view
 * that was never bound creates none. Progress callbacks drive hcIconContainer. A failed load
 * cancels and reports the view to innerListener.onChildRemoved, and tapping cancel on the icon
 * runs retryUpload.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcFileBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

class HcFilePartView(context: Context) : ConstraintLayout(context, null), ThemeController.Listener, ProgressListener {
    companion object {
        const val UNSET = 0

        @JvmStatic
        fun retryUpload(view: HcFilePartView): Unit = with(view.loadingDelegate) {
            val path = path
            if (path == null) {
                return@with
            }
            uploadWarden.retry(lifecycleOwner, path, fileName)
        }
    }

    private val binding: LayoutHcFileBinding = LayoutHcFileBinding.inflate(LayoutInflater.from(context), this, true)

    var isPrivate = false

    @Suppress("unused")
    var author = false

    var innerListener: HcMessageView.InnerListener? = null

    /**
     * The view's Context must be a LifecycleOwner; the cast throws a ClassCastException otherwise.
     */
    private val loadingLazy = lazy {
        Loading(this.context as LifecycleOwner)
    }
    private val loadingDelegate by loadingLazy

    init {
        val progress = binding.hcIconContainer
        progress.setImageResource(R.drawable.ic_hc_attachment)
        progress.onCancelClick { retryUpload(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Checking isInitialized keeps a bare attach or detach from creating the delegate and
        // running the LifecycleOwner cast.
        if (loadingLazy.isInitialized())
            with(loadingDelegate) { subscribeByPath(path, fileName) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (loadingLazy.isInitialized())
            loadingDelegate.cancelLoading()

    }

    fun bindFile(file: MessageModel.File, cid: String) {
        // Falls back to "N/A" and "0B" when the model has no name or size.
        binding.nameText.text = file.name ?: "N/A"
        binding.sizeText.text = file.size ?: "0B"

        with(loadingDelegate) {
            // cid fills the same argument that onAttachedToWindow later fills from fileName.
            val path = file.uri?.uri?.toString()
            if (path == null)
                showLoading(false)
            else
                subscribeByPath(path, cid)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.hcIconContainer.isLoading = loading
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.iconView.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        binding.iconView.setOnLongClickListener(l)
    }

    internal inner class Loading(owner: LifecycleOwner) : LoadingDelegate(owner) {
        override fun updateProgress(progress: Float) {
            binding.hcIconContainer.onProgressChanged(progress)
        }

        /**
         * Cancels before notifying the parent, so the removed child leaves no active subscription
         * behind.
         */
        override fun onLoadFailed(isUpload: Boolean) {
            cancelLoading()
            innerListener?.onChildRemoved(this@HcFilePartView, isUpload)
        }

        override fun showLoading(value: Boolean) {
            setLoading(value)
        }
    }
}
