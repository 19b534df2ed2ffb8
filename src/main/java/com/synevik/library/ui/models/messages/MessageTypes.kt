/*
 * Lists message view types, each with an Int code and a Gson serialized name, plus predicates that
 * sort a type by sender side or content kind. Codes come in pairs per content kind, with the
 * customer variant ending in 0 and the agent variant ending in 1, for example IMAGE_CUSTOMER 40
 * and IMAGE_AGENT 41. NONE uses -1, while SYSTEM and LOADING use 0 and 1 and belong to no sender
 * side.
 */
package com.synevik.library.ui.models.messages

import com.google.gson.annotations.SerializedName

enum class MessageTypes(val value: Int) {
    /**
     * Gson writes and reads these constants by their SerializedName string, not by the constant
     * name or the Int code.
     */
    @SerializedName("none")
    NONE(-1),

    @SerializedName("view_type_system_message")
    SYSTEM(0),

    @SerializedName("loading")
    LOADING(1),

    @SerializedName("view_type_text_message_me")
    TEXT_CUSTOMER(10),

    @SerializedName("view_type_text_message_other")
    TEXT_AGENT(11),

    @SerializedName("view_type_file_message_me")
    FILE_CUSTOMER(20),

    @SerializedName("view_type_file_message_other")
    FILE_AGENT(21),

    @SerializedName("view_type_image_message_me")
    IMAGE_CUSTOMER(40),

    @SerializedName("view_type_image_message_other")
    IMAGE_AGENT(41),

    @SerializedName("view_type_image_message_other")
    VIDEO_CUSTOMER(50),

    @SerializedName("view_type_url_message_other")
    VIDEO_AGENT(51),

    @SerializedName("view_type_kb_message_other")
    KB_CUSTOMER(60),

    @SerializedName("view_type_kb_message_other")
    KB_AGENT(61),

    @SerializedName("view_type_kb_message_other")
    LOCATION_CUSTOMER(70),

    @SerializedName("view_type_kb_message_other")
    LOCATION_AGENT(71),

    @SerializedName("view_type_kb_message_other")
    CONTENT_CUSTOMER(80),

    @SerializedName("view_type_kb_message_other")
    CONTENT_AGENT(81);

    /**
     * Matches the agent-side text, file, image, video, knowledge-base and content types; SYSTEM,
     * LOADING and NONE give false.
     */
    fun isAgent(): Boolean {
        return this == TEXT_AGENT ||
                this == FILE_AGENT ||
                this == IMAGE_AGENT ||
                this == VIDEO_AGENT ||
                this == KB_AGENT ||
                this == CONTENT_AGENT
    }

    /**
     * Each kind check matches both the customer and agent variant of one kind, so it says nothing
     * about sender side.
     */
    fun isKb(): Boolean {
        return this == KB_CUSTOMER || this == KB_AGENT
    }

    fun isContent(): Boolean {
        return this == CONTENT_CUSTOMER || this == CONTENT_AGENT
    }

    /**
     * Matches the customer-side text, file, image, video, knowledge-base and content types, the
     * counterpart of isAgent.
     */
    fun isCustomer(): Boolean {
        return this == TEXT_CUSTOMER ||
                this == FILE_CUSTOMER ||
                this == IMAGE_CUSTOMER ||
                this == VIDEO_CUSTOMER ||
                this == KB_CUSTOMER ||
                this == CONTENT_CUSTOMER
    }

    fun isFile(): Boolean {
        return this == FILE_CUSTOMER || this == FILE_AGENT
    }

    fun isImage(): Boolean {
        return this == IMAGE_CUSTOMER || this == IMAGE_AGENT
    }

    /**
     * LOADING and SYSTEM have no customer or agent pair, so each of these checks matches a single
     * constant.
     */
    fun isLoading(): Boolean {
        return this == LOADING
    }

    fun isLocation(): Boolean {
        return this == LOCATION_CUSTOMER || this == LOCATION_AGENT
    }

    fun isSystem(): Boolean {
        return this == SYSTEM
    }

    fun isText(): Boolean {
        return this == TEXT_CUSTOMER || this == TEXT_AGENT
    }

    fun isVideo(): Boolean {
        return this == VIDEO_CUSTOMER || this == VIDEO_AGENT
    }

    companion object
}
