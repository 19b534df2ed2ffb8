/*
 * Subclassing TypeToken lets Gson read the SChatChanged type at runtime.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.socket.new_api.SChatChanged

internal class ChatChangedTypeToken: TypeToken<SChatChanged>()
