/*
 * Gson type token for parsing a socket payload into NChatData.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData

internal class ChatCreatedTypeToken: TypeToken<NChatData>()
