/*
 * Base of a chain of message handlers: a subclass handles a message itself or calls super to pass
 * it along the next link, and the end of the chain returns false.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal abstract class BaseMessageHandler : SendMessageHandler {

    /**
     * Later handler in the chain; null makes this handler the last.
     */
    @JvmField
    var next: BaseMessageHandler? = null

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {
        return next?.handle(model, flow, owner) ?: false
    }
}
