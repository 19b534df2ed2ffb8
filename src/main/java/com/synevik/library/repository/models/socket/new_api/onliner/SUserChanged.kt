/*
 * Gson model of a change to a user's state, with helpers that turn nullable flags into booleans.
 */
package com.synevik.library.repository.models.socket.new_api.onliner

import com.google.gson.annotations.SerializedName

data class SUserChanged(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("online")
    val online: Boolean? = null,

    @SerializedName("blocked")
    val isBlocked: Boolean? = null,

    @SerializedName("unsubscribed")
    val isUnsubscribed: Boolean? = null
) {

    /**
     * True even when blocked is false, so an explicit unblock can be told apart from an absent
     * key.
     */
    fun hasBlockedState(): Boolean = isBlocked != null

    fun isUserBlocked(): Boolean = isBlocked == true

    fun isOnline(): Boolean = online == true
}
