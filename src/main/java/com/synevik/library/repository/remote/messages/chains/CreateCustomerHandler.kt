/*
 * Runs a user update through HcUpdateUserUseCase, then passes the message on to the base handler.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateCustomerHandler(
    val updateUserUseCase: HcUpdateUserUseCase,
): BaseMessageHandler() {
    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        ownerLifecycle: LifecycleOwner,
    ): Boolean {
        // This suspends until the update finishes, and if it throws, the base handler is never
        // reached.
        updateUserUseCase.updateUser(
            userId = null,
            reset = false,
        )

        // The result is always the base handler's.
        return super.handle(model, flow, ownerLifecycle)
    }
}
