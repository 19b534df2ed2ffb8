/*
 * A listener for a user event that logs the first argument and parses it as JSON into SUserChanged
 * via UserChangedTypeToken. The result goes to owner.onCustomerChanged inside a coroutine launched
 * on owner, so call() returns without waiting for it. An empty argument list produces only a log
 * line.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch

internal class SocketRepositorySubscribeOnUserRequiredEventsLambdaInlinedSubscribeDefaultClosure27x1(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            messageString?.let { message ->
                val changed = repository.gson.fromJson(message, UserChangedTypeToken().type) as SUserChanged
                owner.launch {
                    owner.onCustomerChanged(changed)
                }

            }
        }
    }

}
