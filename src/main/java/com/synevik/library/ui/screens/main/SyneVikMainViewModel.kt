package com.synevik.library.ui.screens.main

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.ui.models.chat.LastScreenModel

/** Decides which screen the SDK's main activity opens with. */
internal class SyneVikMainViewModel(
    val getLastChatModelUseCase: HcGetLastChatModelUseCase,
) : BaseViewModel() {

    fun getLastScreen(isBroadcast: Boolean?, chatId: Int?): LastScreenModel =
        getLastChatModelUseCase.getLastScreenModel(isBroadcast, chatId)
}
