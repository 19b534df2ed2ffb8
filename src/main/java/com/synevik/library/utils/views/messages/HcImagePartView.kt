/*
 * An image message part view that loads a local SUri with Coil or, failing that, a remote URL, and
 * tracks uploads of local images through a lazy Loading delegate bound to the Context as a
 * LifecycleOwner. bindImage also stores realUrl, a single image link taken from the given text.
 * Attach resubscribes and detach cancels only once the delegate exists. Progress and visibility go
 * to hcIconContainer, and a failed load cancels and reports the view to the non-null
 * innerListener. The cancel button on the icon runs retryUpload.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import coil3.dispose
import coil3.load
import coil3.request.placeholder
import coil3.size.Size
import com.synevik.library.databinding.LayoutHcMsgImageBinding
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.setImageUrl
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.image.coil.target.ResizeTarget
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri

class HcImagePartView(context: Context, val innerListener: HcMessageView.InnerListener) : FrameLayout(context), ImageContainerHolder, ThemeController.Listener, ProgressListener {
    companion object {
        const val UNSET = 0

        @JvmStatic
        fun retryUpload(view: HcImagePartView): Unit = with(view.loadingDelegate) {
            val path = path
            if (path == null) return@with
            uploadWarden.retry(lifecycleOwner, path, fileName)
        }
    }

    val binding = LayoutHcMsgImageBinding.inflate(LayoutInflater.from(context), this, true)

    var realUrl: String? = null

    private val loadingLazy = lazy {
        Loading(this.context as LifecycleOwner)
    }
    private val loadingDelegate by loadingLazy

    init {
        binding.hcIconContainer.onCancelClick { retryUpload(this) }
    }

    fun bindImage(uri: SUri?, url: String?, cid: String) {
        realUrl = (url?.let { imageUrl ->
            try {
                Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
                    .find(imageUrl)?.groups?.get(1)?.value ?: url
            } catch (e: Exception) {
                imageUrl
            }
        }) // keep only the image link when the text holds more than that

        // A local uri wins over url; url is used only when uri is null.
        if (uri != null) {
            val imageView = binding.imageView
            // Loads only when ContextExt.isValid accepts the view's context; dispose first cancels
            // any request still running on this view.
            if (ContextExt.isValid(imageView.context)) {
                imageView.dispose()
                // ColorDrawable(0) is fully transparent, so the 1x1 placeholder shows nothing
                // while the original-size image loads into ResizeTarget, and error { null } sets
                // no error image.
                val emptyDrawable = ColorDrawable(0)
                emptyDrawable.setBounds(0, 0, 1, 1)
                imageView.load(uri.uri) {
                    size(Size.ORIGINAL)
                    placeholder(emptyDrawable)
                    target(ResizeTarget(imageView))
                    error { null }
                }
            }

            // Plain let, not ?.let, so a null path still reaches the branch that hides the
            // progress icon.
            uri.uri?.toString().let { path ->
                if (path == null) {
                    loadingDelegate.showLoading(false)
                } else {
                    loadingDelegate.subscribeByPath(path, cid)
                }
            }
        } else if (url != null) {
            binding.imageView.setImageUrl(url)
        } else {
            // Clears the bitmap and cancels any pending Coil request, so an earlier load cannot
            // fill the image later.
            binding.imageView.setImageBitmap(null)
            binding.imageView.dispose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (loadingLazy.isInitialized())
            with(loadingDelegate) { subscribeByPath(path, fileName) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (loadingLazy.isInitialized())
            loadingDelegate.cancelLoading()

    }

    override fun setLoading(loading: Boolean) {
        // Unlike the other part views, the progress container is also hidden whenever loading is
        // off.
        binding.hcIconContainer.isVisible = loading

        binding.hcIconContainer.isLoading = loading
    }

    internal inner class Loading(owner: LifecycleOwner) : LoadingDelegate(owner) {
        override fun updateProgress(progress: Float) {
            binding.hcIconContainer.onProgressChanged(progress)
        }

        override fun onLoadFailed(isUpload: Boolean) {
            cancelLoading()
            innerListener.onChildRemoved(this@HcImagePartView, isUpload)
        }

        override fun showLoading(value: Boolean) {
            setLoading(value)
        }
    }

}
