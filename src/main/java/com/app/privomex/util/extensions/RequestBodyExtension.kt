package com.app.foodmandu.util.extensions

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** This object as a JSON request body. */
fun Any?.toRequestBody(): RequestBody =
    Gson().toJson(this).toRequestBody("application/json".toMediaType())
