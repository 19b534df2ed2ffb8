/*
 * Holds the parameters attached to a chat bot message, and Gson maps them from JSON keys into
 * nullable fields that default to null. The JSON key "aiAgent" fills aiAgentId. Options are nested
 * pairs of id and value. The secondary constructor builds a reply that carries only a value and a
 * field type, with the field type defaulting to "dataCollectionReply" and every other parameter
 * set to null.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

/**
 * Chat bot message parameters
 */
data class NChatBotParameters(
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("option") val option: String? = null,
    @SerializedName("workflow") val workflow: String? = null,
    @SerializedName("fieldType") val fieldType: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("aiAgent") val aiAgentId: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("showInput") val showInput: Boolean? = null,
    @SerializedName("path") val path: List<String>? = null
) {

    /**
     * This property is declared in the class body rather than in the primary constructor. It is
     * therefore left out of equals, hashCode, toString and copy, and neither constructor sets it.
     */
    @SerializedName("actionId")
    val actionId: String? = null

    /**
     * An option id and its value
     */
    data class Option(
        @SerializedName("id") var id: String,
        @SerializedName("value") var value: String
    )

    /**
     * Secondary constructor with default values for easy access to class construction with some optional params
     */
    constructor(
        value: String?,
        fieldType: String? = "dataCollectionReply"
    ) : this(
        options = null,
        option = null,
        workflow = null,
        fieldType = fieldType,
        value = value,
        aiAgentId = null,
        placeholder = null,
        showInput = null,
        path = null
    )
}
