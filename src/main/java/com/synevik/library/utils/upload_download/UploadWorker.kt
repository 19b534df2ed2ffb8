/*
 * Uploads every file named in the worker's input data and turns the per-file outcomes into one
 * WorkManager result. doWork runs startUpload, which collects the distinct "path" values, starts
 * one uploadUri call per value concurrently and waits for all of them. The Success and Failure
 * results are then split by type, and their "path" output values decide whether the work succeeds,
 * partly succeeds or fails. createFilePart builds the multipart part for a file's bytes and
 * forwards progress to a listener.
 */
package com.synevik.library.utils.upload_download

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.logger.HcLogger
import java.net.URLEncoder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("RestrictedApi")
class UploadWorker(
    internal val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    /**
     * Injected lazily, so each dependency is resolved from the Koin instance returned by getKoin
     * on first access.
     */
    internal val remoteRepository: HcRemoteRepository by inject()
    internal val filesDao: FilesDao by inject()
    internal val logger: HcLogger by inject()

    /**
     * Points the injected fields at the container from koinApp() rather than the default global
     * one.
     */
    override fun getKoin(): Koin = koinApp()

    override suspend fun doWork(): Result {
        val success = startUpload()
        return success
    }

    private suspend fun startUpload(): Result = coroutineScope {
        // A missing "cid" becomes an empty string, which is still put into the output data.
        val cid = inputData.getString("cid") ?: ""
        val values = inputData.keyValueMap

        // Every input entry whose key starts with "path" holds a file to upload
        val destinations = values.entries
            .mapNotNull { (key, value) ->
                when {
                    // The key is only a filter; the stored value is what gets uploaded, so two
                    // keys holding the same value are uploaded once.
                    key.startsWith("path") -> value.toString()
                    else -> null
                }
            }
            .distinct()

        // The uploads run concurrently in this scope, and awaitAll returns their results in the
        // same order as destinations.
        val jobs = destinations.map { destination ->
            async {
                uploadUri(destination)
            }
        }.awaitAll()
        val errors = jobs.filterIsInstance<Result.Failure>()
        val results = jobs.filterIsInstance<Result.Success>()
        // A success whose output has no "path" is dropped here, so it does not count towards
        // succeedUris.
        val succeedUris = results.mapNotNull { it.outputData.getString("path") }.toTypedArray()
        val failedUris = errors.mapNotNull { it.outputData.getString("path") }.toTypedArray()

        when {
            // Checked first, so no paths at all, or every upload failing, ends here; for example,
            // an input with no "path" keys gives a failure with an empty "files" array.
            succeedUris.isEmpty() -> {
                Result.failure(
                    workDataOf(
                        "message" to "Failed to upload all files",
                        "files" to failedUris,
                    )
                )
            }
            errors.isEmpty() -> {
                Result.success(
                    workDataOf(
                        "cid" to cid,
                        "files" to succeedUris
                    )
                )
            }
            errors.size == jobs.size -> {
                val errorMessage =
                    errors.joinToString("\n - ") { it.outputData.getString("message") ?: "" }
                Result.failure(
                    workDataOf(
                        "cid" to cid,
                        "message" to "Failed to upload all files\n - $errorMessage"
                    )
                )
            }
            else -> {
                // For example, with three uploads and one failure, the work still succeeds, with
                // two files and that one error message listed.
                val errorMessage =
                    errors.joinToString("\n - ") { it.outputData.getString("message") ?: "" }
                Result.success(
                    workDataOf(
                        "cid" to cid,
                        "files" to succeedUris,
                        "message" to "Failed to upload some files\n - $errorMessage"
                    )
                )
            }
        }
    }

    /**
     * For times = 3, fn receives 3, 2, 1 and 0, with a delay after each call, including the last
     * one.
     */
    private suspend fun countdown(times: Int, afterTime: Long, fn: (second: Int) -> Unit) {
        for (times in times downTo 0) {
            fn(times)
            delay(afterTime)
        }
    }

    internal suspend fun uploadUri(
        destination: String
    ): Result = coroutineScope(UploadWorkerUploadUriClosure2(this, destination))

    internal fun createFilePart(
        fileName: String,
        mediaType: String,
        destination: ByteArray,
        progressListener: UploadProgressListener
    ): MultipartBody.Part {
        // Form encoding turns spaces into '+', so "my file.pdf" is sent as "my+file.pdf".
        val encodedName = URLEncoder.encode(fileName, "utf-8")

        val requestBody = CountingRequestBody(
            destination,
            destination.toRequestBody(
                mediaType.toMediaTypeOrNull(),
                0,
                destination.size
            )
        ) {
            // Each progress value from the counting body is passed to the listener unchanged.
            progressListener.onProgress(it)
        }

        return MultipartBody.Part.createFormData("file", encodedName, requestBody)
    }

    companion object
}
