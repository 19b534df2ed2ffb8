/*
 * Handles a customer-changed socket message by emitting it as an event first, then, if it carries
 * a blocked state and a user is stored, copying that flag to the user and in-memory repository.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged

internal fun SocketRepository.onCustomerChanged(changed: SUserChanged) {
    emitEvent(SocketRepository.SocketEvent.CustomerChanged(changed))

    if (changed.hasBlockedState()) {
        customerRepository.user?.let { user ->
            val isBlocked = changed.isBlocked!!
            user.isBlocked = isBlocked
            customerRepository.user = user
            inMemoryRepository.isCustomerBlocked = isBlocked
        }

    }
}
