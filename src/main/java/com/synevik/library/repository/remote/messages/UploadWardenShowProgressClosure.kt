/*
 * Turns a WorkManager Data payload into a ProgressUpload state, emits it on the warden's
 * progressFlow, then logs it.
 */
package com.synevik.library.repository.remote.messages

import androidx.work.Data
import kotlinx.coroutines.CoroutineScope

// Publishes the progress reported by the upload worker for a single path.
internal class UploadWardenShowProgressClosure(
    private val data: Data,
    private val warden: UploadWarden
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing path ends the call with nothing emitted or logged.
        val path = data.getString("path") ?: return
        // Progress that is absent or not a Float becomes 0.
        val progress = data.keyValueMap["progress"] as? Float ?: 0F
        warden.progressFlow.emit(
            UploadWarden.FileDownloadProgressState.ProgressUpload(
                path,
                progress
            )
        )
        warden.logger.debug("HCMessagesSender", "Upload progress $path: $progress")
    }
}
