/*
 * Sets up the shared service socket held by SocketRepository and subscribes it to realtime events.
 * initSocket first records the attempt in the repository's status flow. It returns early when
 * already subscribed and connected, unless forced, and otherwise reloads the domain, app id and
 * user id. It then either reuses the connected socket or builds a new websocket-only socket with
 * connection-state listeners. All the state it reads and writes (the counter, ids, socket and
 * status) lives on the repository.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.di.libraryPackagePrefix
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.socket.SocketStateListener
import com.synevik.library.utils.constants.isValidAppId
import com.synevik.library.utils.logger.HcLogger
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import kotlinx.coroutines.flow.update

internal class HcInitSocketRepositoryUseCase(
    private val socketRepository: SocketRepository,
    logger: HcLogger
) : UseCase {
    /**
     * force bypasses only the already-subscribed shortcut; the app id check still applies.
     */
    fun initSocket(force: Boolean) {
        var opts: IO.Options
        HcLogger.requireMessage("MainActivity HcInitSocketRepositoryUseCase, force: $force")
        with(socketRepository) {
            // Each call pre-increments initializationInProgress, so connectionsCount stores the
            // new total (the third call stores 3). isConnected is refreshed from the current
            // socket.
            mutableRealtimeEventStatus.update {
                it.copy(
                    connectionsCount = ++initializationInProgress,
                    isConnected = updateConnectionState(serviceSocket)
                )
            }
            // already subscribed
            if (mutableRealtimeEventStatus.value.isUserEventsSubscribed
                && mutableRealtimeEventStatus.value.isOrganizationEventsSubscribed
                && updateConnectionState(serviceSocket)
                && !force
            ) {
                logger.debug(
                    "HCSocketRepository",
                    """Initializing: skip init. Initializations count: $initializationInProgress"""
                )
                logState()
                return
            }

            domain = domainRepository.get()
            // A missing init model or user id falls back to -1 before validation.
            applicationId = secureRepository.getInitModel()?.appId ?: -1
            userId = customerRepository.userId ?: -1

            // An app id that isValidAppId rejects ends the call with no socket change and no
            // subscription.
            if (!applicationId.isValidAppId()) {
                logger.error("HCSocketRepository", """Initializing: applicationId is invalid. applicationId: $applicationId""")
                return
            }

            logger.debug("HCSocketRepository", "Initializing SyneVik socket...")
            // A socket that is still connected is kept and only resubscribed.
            if (updateConnectionState(serviceSocket)) {
                // already connected
                logger.debug(
                    "HCSocketRepository",
                    "initMessagingSocket: socket is already connected"
                )
                subscribeToRealtimeEvents()
            } else {
                // new connection not connected
                try {
                    // The URL is built from the domain just loaded from domainRepository.
                    val url = com.app.foodmandu.util.Hosts.url("https://$domain.synevik.$libraryPackagePrefix")
                    opts = IO.Options()
                    // The server must expose socket.io under this path, and only the websocket
                    // transport is offered, with no polling.
                    opts.path = "/service-socket.io"
                    opts.transports = arrayOf("websocket")
                    // Listeners are attached before open() so the first connect event is seen. The
                    // integer given to SocketStateListener tags the event: 0 connect, 1 reconnect,
                    // 2 connect error, 3 disconnect.
                    serviceSocket = IO.socket(url, opts)
                        .apply {
                            on(Socket.EVENT_CONNECT, SocketStateListener(this@with, 0)).apply {
                                on(Manager.EVENT_RECONNECT, SocketStateListener(this@with, 1))
                            }
                            on(Socket.EVENT_CONNECT_ERROR, SocketStateListener(this@with, 2))
                            on(Socket.EVENT_DISCONNECT, SocketStateListener(this@with, 3))
                            open()
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logger.debugWithException("HCSocketRepository", "SyneVik socket error", e)
                    serviceSocket = null
                }
                subscribeToRealtimeEvents()
            }
            logState()
        }
    }
}
