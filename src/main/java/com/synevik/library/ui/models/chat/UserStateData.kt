package com.synevik.library.ui.models.chat

/** A presence change of one person of the chat. */
class UserStateData(
    var state: UserState = UserState.OFFLINE,
    var id: Int = -1,
) {
    var typingData: HcUserModel? = null

    val name: String?
        get() = typingData?.name
}
