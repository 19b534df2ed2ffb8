package com.synevik.library.repository.remote.messages

import kotlinx.coroutines.CoroutineScope

// Marks every finished path as loaded and hands it back to the warden.
internal class UploadWardenHandleWorkDataClosure2(
    private val paths: List<String?>?,
    private val warden: UploadWarden
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        paths?.forEach {
            warden.progressFlow.emit(UploadWarden.FileDownloadProgressState.SuccessLoad(it))
            warden.onFileUploaded(it)
        }
    }
}
