package com.synevik.library.repository.socket

import io.socket.emitter.Emitter

class SocketRepositorySubscribeClosure2 : Emitter.Listener {

    // Always throws, whether or not a message came
    override fun call(vararg args: Any?) {
        if (args.isEmpty()) throw NullPointerException()
        args[0].toString()
        throw NullPointerException()
    }
}
