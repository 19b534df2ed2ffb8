/*
 * Mirrors the transfer state of one file path onto a view. subscribeByPath checks UploadWarden's
 * loading, downloading and uploading collections and shows or hides the loading indicator. Only
 * for an active path does it collect that path's progressFlow events in the owner's
 * lifecycleScope. Subclasses draw loading and progress, and cancelLoading hides the indicator and
 * stops the collector.
 */
package com.synevik.library.utils.views.messages

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal abstract class LoadingDelegate(internal val lifecycleOwner: LifecycleOwner) : KoinComponent {

    internal var path: String? = null
        private set

    private var job: Job? = null
    internal val uploadWarden: UploadWarden by inject()
    private val logger: HcLogger by inject()
    internal var fileName: String? = ""

    /**
     * Final, so every subclass resolves its injected fields from the Koin instance that koinApp()
     * returns.
     */
    final override fun getKoin(): Koin = koinApp()

    abstract fun showLoading(show: Boolean)
    abstract fun updateProgress(progress: Float)
    open fun onLoadFailed(canRetry: Boolean) {
        cancelLoading()
    }

    fun subscribeByPath(path: String?, fileName: String?) {
        if (path == null) {
            logger.errorWithThrowable("no_path", null)
            return
        }

        this.path = path
        this.fileName = fileName
        // Drops the previous path's collector so its events cannot drive this view; a null path
        // returns before this and keeps the old one.
        job?.cancel()
        job = null

        val isCurrentVideoLoading = uploadWarden.loadingFiles[path] != null
                || uploadWarden.downloadingFiles[path] != null
                || path in uploadWarden.uploadingPaths

        logger.requireMessage("isUpload: $isCurrentVideoLoading")
        showLoading(isCurrentVideoLoading)

        // Idle paths get no collector, so job stays null.
        if (!isCurrentVideoLoading) return

        job = lifecycleOwner.lifecycleScope.launch {
            uploadWarden.progressFlow
                .filter { it.path() == path }
                .collect { state ->
                    when (state) {
                        is UploadWarden.FileDownloadProgressState.ErrorLoad -> {
                            // The default onLoadFailed cancels the collecting job, so one error
                            // ends the subscription.
                            onLoadFailed(true)
                            showLoading(false)
                        }
                        is UploadWarden.FileDownloadProgressState.ProgressUpload -> {
                            showLoading(true)
                            updateProgress(state.progress)
                        }
                        is UploadWarden.FileDownloadProgressState.SuccessLoad -> {
                            // Success hides loading and stops collecting; a later transfer needs a
                            // new subscribeByPath call.
                            cancelLoading()
                        }
                    }
                }
        }

        showLoading(true)
    }

    fun cancelLoading() {
        showLoading(false)
        job?.cancel()
        job = null
    }

    companion object
}
