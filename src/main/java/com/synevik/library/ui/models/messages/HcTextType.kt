/*
 * Enumerates inline text kinds, each paired with the lowercase string value identifying it.
 */
package com.synevik.library.ui.models.messages

enum class HcTextType(val value: String) {
    TEXT("text"),
    CODE("code"),
    LINK("link"),
    IMAGE("image");

    companion object
}
