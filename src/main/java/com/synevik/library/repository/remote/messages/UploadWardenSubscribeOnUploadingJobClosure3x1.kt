/*
 * Collects WorkInfo updates from the flow and hands each non-null one, with the owner and
 * continuation, to the warden's handleWorkInfo.
 */
package com.synevik.library.repository.remote.messages

import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class UploadWardenSubscribeOnUploadingJobClosure3x1(
    private val flow: Flow<WorkInfo?>,
    private val warden: UploadWarden,
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or this coroutine is cancelled.
        flow.collect { value ->
            value?.let { warden.handleWorkInfo(owner, continuation, value) }
        }
    }
}
