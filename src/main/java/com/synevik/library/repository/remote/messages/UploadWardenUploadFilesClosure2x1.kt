/*
 * Cancels the held job whenever invoked, ignoring the Throwable passed in, including null.
 */
package com.synevik.library.repository.remote.messages

import kotlinx.coroutines.Job

internal class UploadWardenUploadFilesClosure2x1(
    private val job: Job
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
