package com.synevik.library.ui.screens.main

import com.synevik.library.base.BaseViewModel
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.models.chat.LastScreenModel

/** Decides which screen the SDK's main activity opens with. */
internal class SyneVikMainViewModel(
    val getLastChatModelUseCase: HcGetLastChatModelUseCase,
    val getSdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {

    /** Chats only, the knowledge base only, or both as tabs (which first): the host's options, else the application's. */
    val chatViewType: HcChatViewType
        get() = getSdkConfigUseCase.getConfig().chatViewType

    fun getLastScreen(isBroadcast: Boolean?, chatId: Int?): LastScreenModel =
        getLastChatModelUseCase.getLastScreenModel(isBroadcast, chatId)
}
