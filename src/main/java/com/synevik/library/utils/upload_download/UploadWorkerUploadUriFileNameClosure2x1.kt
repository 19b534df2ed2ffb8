package com.synevik.library.utils.upload_download

import com.synevik.library.repository.models.upload.NResponseUpload
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope

// Decodes the uploaded file's name, falling back to the raw name when decoding fails
internal class UploadWorkerUploadUriFileNameClosure2x1(
    private val upload: NResponseUpload
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            URLDecoder.decode(upload.filename, "UTF-8")
        } catch (e: Exception) {
            upload.filename
        }
    }
}
