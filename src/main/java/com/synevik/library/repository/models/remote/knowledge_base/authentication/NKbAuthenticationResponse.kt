/*
 * Holds the session token parsed from a knowledge-base authentication JSON reply.
 */
package com.synevik.library.repository.models.remote.knowledge_base.authentication

import com.google.gson.annotations.SerializedName

internal data class NKbAuthenticationResponse(
    @SerializedName("sessionToken")
    val sessionToken: String
)
