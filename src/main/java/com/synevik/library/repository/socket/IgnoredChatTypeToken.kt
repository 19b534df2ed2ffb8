package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken

internal class IgnoredChatTypeToken: TypeToken<Any>()
