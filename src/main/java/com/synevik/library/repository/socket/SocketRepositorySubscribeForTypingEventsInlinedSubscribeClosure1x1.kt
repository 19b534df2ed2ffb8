/*
 * Gson type token for parsing socket typing payloads into SocketTyping objects.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.socket.SocketTyping

internal class SocketRepositorySubscribeForTypingEventsInlinedSubscribeClosure1x1: TypeToken<SocketTyping>()
