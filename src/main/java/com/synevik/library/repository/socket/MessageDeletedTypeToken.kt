package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted

internal class MessageDeletedTypeToken: TypeToken<MessagesSocketDeleted>()
