/*
 * Subclassing TypeToken gives Gson the NMessage type for parsing new-message events.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.remote.messages.NMessage

internal class NewMessageTypeToken : TypeToken<NMessage>()
