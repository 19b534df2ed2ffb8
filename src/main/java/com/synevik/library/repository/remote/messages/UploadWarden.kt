/*
 * Runs attachment uploads as WorkManager jobs and tracks each file. uploadFiles maps each path to
 * its work request id in loadingFiles, enqueues the UploadWorker and suspends while a coroutine in
 * scope is handed the work's info flow. handleWorkInfo takes a WorkInfo with the suspended
 * caller's continuation. It launches progress or success handling, or emits errors for failed
 * paths, and resumes the caller once the work ends. onFileUploaded and the failure branch remove
 * paths from the shared collections.
 */
package com.synevik.library.repository.remote.messages

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.upload_download.UploadWorker
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Uploads a message's attachments through [UploadWorker] and publishes each file's progress
 * in [progressFlow], keyed by the file's uri.
 */
internal class UploadWarden(
    private val context: Context,
    internal val logger: HcLogger,
    private val customerScopeMessageSenderCache: MessageSenderCache
) {

    /**
     * States for progressFlow. path() returns the path for any state; success and error states may
     * carry null.
     */
    sealed class FileDownloadProgressState {
        class ProgressUpload(val path: String, val progress: Float) : FileDownloadProgressState()

        class SuccessLoad(val path: String?) : FileDownloadProgressState()

        class ErrorLoad(val path: String?) : FileDownloadProgressState()

        /** The path of the file the state is about. */
        fun path(): String? = when (this) {
            is ProgressUpload -> path
            is SuccessLoad -> path
            is ErrorLoad -> path
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.IO runs
     * them off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With extraBufferCapacity 64, emits do not wait for slow collectors until 64 events are
     * buffered. With no collectors, emitted events are dropped.
     */
    val progressFlow = MutableSharedFlow<FileDownloadProgressState>(extraBufferCapacity = 64)

    /** Uris of attachments of messages being sent. */
    val uris: MutableList<String> = mutableListOf()

    /** Paths being uploaded, by the work that uploads them. */
    val loadingFiles = ConcurrentHashMap<String, UUID>()

    /** Paths being downloaded, by the work that downloads them. */
    val downloadingFiles = ConcurrentHashMap<String, UUID>()

    /**
     * A live view of loadingFiles' keys, not a copy.
     */
    val uploadingPaths: Set<String>
        get() = loadingFiles.keys

    /** Uploads [paths] for the message [cid] and returns once the work has finished. */
    suspend fun uploadFiles(owner: LifecycleOwner, cid: String, paths: List<String>) {
        // With no paths, returns at once and enqueues nothing.
        if (paths.isEmpty()) return
        // Input data holds cid plus one key per path: two paths give keys cid, path0 and path1.
        val input = workDataOf("cid" to cid, *paths.mapIndexed { i, path -> "path$i" to path }.toTypedArray())
        val request = OneTimeWorkRequestBuilder<UploadWorker>().setInputData(input).build()
        // Paths are recorded before enqueueing, so uploadingPaths lists them while the work is
        // still queued.
        paths.forEach { loadingFiles[it] = request.id }
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Suspends the caller until the continuation is resumed. The launched coroutine gets the
        // work's info flow, this warden, the owner and the continuation.
        suspendCancellableCoroutine { continuation ->
            val job = scope.launch(
                block = UploadWardenUploadFilesJobClosure2x1(
                    workManager.getWorkInfoByIdFlow(request.id), this, owner, continuation
                )
            )
            // On cancellation of the caller, UploadWardenUploadFilesClosure2x1 built around the
            // launched job is invoked.
            continuation.invokeOnCancellation(UploadWardenUploadFilesClosure2x1(job))
        }
    }

    /** Uploads the file at [path] again after a failed upload. */
    fun retry(owner: LifecycleOwner, path: String, fileName: String?) {
        logger.debug("HCMessagesSender", "Retry upload of ${fileName ?: path}")
        // A retry is a fresh upload with an empty cid, launched in scope, so this returns without
        // waiting.
        scope.launch { uploadFiles(owner, "", listOf(path)) }
    }

    /**
     * Acts only on RUNNING, SUCCEEDED, FAILED and CANCELLED; other states fall to else.
     */
    internal fun handleWorkInfo(owner: LifecycleOwner, continuation: CancellableContinuation<Unit>, info: WorkInfo) {
        when (info.state) {
            WorkInfo.State.RUNNING -> scope.launch(block = UploadWardenShowProgressClosure(info.progress, this))
            WorkInfo.State.SUCCEEDED -> {
                scope.launch(block = UploadWardenHandleWorkDataClosure2(info.outputData.paths(), this))
                // isActive guards the resume, because resuming a continuation that was already
                // resumed throws.
                if (continuation.isActive) continuation.resume(Unit)
            }
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                // Paths come from the output's files array, so a failure that reports no files
                // removes nothing from loadingFiles and emits no error.
                val failed = info.outputData.paths()
                scope.launch {
                    failed.forEach {
                        loadingFiles.remove(it)
                        progressFlow.emit(FileDownloadProgressState.ErrorLoad(it))
                    }
                }
                if (continuation.isActive) continuation.resume(Unit)
            }
            else -> Unit
        }
    }

    /**
     * A null path is ignored; otherwise the path leaves both loadingFiles and uris.
     */
    fun onFileUploaded(path: String?) {
        path ?: return
        loadingFiles.remove(path)
        uris.remove(path)
    }

    /**
     * Empty when the files key is missing.
     */
    private fun Data.paths(): List<String> = getStringArray("files")?.toList().orEmpty()
}
