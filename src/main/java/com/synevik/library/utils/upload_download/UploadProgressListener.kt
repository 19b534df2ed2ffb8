package com.synevik.library.utils.upload_download

/** Told the share of a file's bytes sent so far, 0..1. */
fun interface UploadProgressListener {
    fun onProgress(progress: Float)
}
