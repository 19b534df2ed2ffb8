/*
 * Uploads the content behind a URI string for an UploadWorker and returns a WorkManager result
 * describing the uploaded file. It first looks up the file table: a stored row of the same size
 * ends early with success built from that row. Otherwise the row is marked uploading, the content
 * is read into memory, wrapped in a part that reports progress, and sent through the remote API.
 * Afterwards the row is inserted or refreshed as uploaded. Any exception marks the row as an error
 * and yields a failure carrying the path and message.
 */
package com.synevik.library.utils.upload_download

import android.net.Uri
import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.synevik.library.repository.storage.database.models.chat.files.DFile
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements a suspending function type that takes a coroutine scope, so an instance can be passed
 * wherever such a suspend lambda is expected; the scope is only used to launch progress updates.
 */
internal class UploadWorkerUploadUriClosure2(
    private val worker: UploadWorker,
    private val uriPath: String
) : suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return try {
            val uri = SUri(
                worker.context,
                Uri.parse(uriPath)
            )
            // The raw URI string is the key for this lookup, for every status update and for the
            // row written after the upload.
            var dbFile = worker.filesDao.getFile(uriPath)
            // A stored file of the same size counts as already uploaded, so its data is reused
            if (dbFile != null && dbFile.size == uri.size) {
                worker.logger.debug("HCLog", "File already uploaded: ${dbFile.url}")
                return ListenableWorker.Result.success(
                    workDataOf(
                        "originalFilename" to dbFile.name,
                        "url" to dbFile.url,
                        "format" to dbFile.type,
                        "cdnName" to dbFile.cdnName,
                        "size" to dbFile.size,
                        "mimeType" to dbFile.type,
                        "path" to uri.uri.toString()
                    )
                )
            } else {
                worker.filesDao.updateStatus(uriPath, DFile.Status.UPLOADING)
            }
            val input = worker.context.contentResolver.openInputStream(uri.uri)
            // A null stream, or a null result from the block, throws below, which the catch turns
            // into ERROR status and a failure result.
            val body = input?.use {
                // The whole content is read into one byte array before the part is built, so
                // memory use grows with file size.
                val bytes = it.readBytes()
                worker.createFilePart(
                    fileName = uri.name.orEmpty(),
                    mediaType = uri.mimeType.orEmpty(),
                    destination = bytes
                ) { progress ->
                    // Progress is published as a percentage together with the file path
                    scope.launch {
                        val data = workDataOf("progress" to progress * 100f, "path" to uriPath)
                        worker.setProgressAsync(data).await()
                    }
                }
            } ?: throw IllegalStateException("Can't read file")
            val response = worker.remoteRepository.hcApi.uploadFileAsync(body)
            val name = withContext(Dispatchers.IO, UploadWorkerUploadUriFileNameClosure2x1(response))
            // A size missing from the response becomes 0, and the MIME type comes from the local
            // URI rather than from the response.
            val output = workDataOf(
                "originalFilename" to name,
                "url" to response.url,
                "format" to response.format,
                "cdnName" to response.cdnName,
                "size" to (response.size ?: 0L),
                "mimeType" to uri.mimeType,
                "path" to uriPath
            )
            // The row is read again after the upload so that the write below matches whether a row
            // exists at this point.
            dbFile = worker.filesDao.getFile(uriPath)
            if (dbFile == null) {
                dbFile = DFile(
                    uri = uriPath,
                    name = name.orEmpty(),
                    cdnName = response.cdnName.orEmpty(),
                    size = response.size ?: 0L,
                    url = response.url.orEmpty(),
                    type = uri.mimeType.orEmpty(),
                    status = DFile.Status.UPLOADED
                )
                worker.filesDao.insertFile(dbFile)
            } else {
                // An existing row keeps its own name, size and type; only cdnName, url and the
                // UPLOADED status come from this upload.
                dbFile = DFile(
                    uri = dbFile.uri,
                    name = dbFile.name,
                    cdnName = response.cdnName.orEmpty(),
                    size = dbFile.size,
                    url = response.url.orEmpty(),
                    type = dbFile.type,
                    status = DFile.Status.UPLOADED
                )
                worker.filesDao.updateFile(dbFile)
            }
            ListenableWorker.Result.success(output)
        } catch (e: Exception) {
            worker.logger.error("HCLog", "Upload error for $uriPath: ${e.localizedMessage}")
            e.printStackTrace()
            worker.filesDao.updateStatus(uriPath, DFile.Status.ERROR)
            // The failure data repeats the path so observers can tell which file failed.
            ListenableWorker.Result.failure(
                workDataOf(
                    "path" to uriPath,
                    "message" to e.localizedMessage
                )
            )
        }
    }
}
