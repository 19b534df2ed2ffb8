/*
 * Holds a customer's links: an optional device id and a list of tag ids, empty when the key is
 * absent.
 */
package com.synevik.library.repository.models.remote.chats.chat_list_item

import com.google.gson.annotations.SerializedName

data class NCustomerLinks @JvmOverloads constructor(

    @SerializedName("device")
    val device: Int? = null,

    @SerializedName("tags")
    val tags: List<Int> = emptyList()
)
