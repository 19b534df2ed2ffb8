/*
 * An extension on SocketRepository that wraps the settings in a TeamEnabled event and emits it.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.SSettings

internal fun SocketRepository.teamEnabledAction(settings: SSettings) {
    emitEvent(
        SocketRepository.SocketEvent.TeamEnabled(settings)
    )
}
