/*
 * View model for the pre-chat form that holds the use cases a separate closure needs to load
 * departments, and exposes the result through a mutable live list.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.ui.models.departments.DepartmentItem
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegate
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl

/**
 * Calls to PreChatDelegate members are forwarded to the injected preChatDelegate instance.
 */
internal class HCPreChatViewModel(
    val preChatDelegate: PreChatDelegateImpl,
    val loadDepartmentsUseCase: HcLoadDepartmentsUseCase,
    val preChatDataUseCase: HcPreChatDataUseCase,
) : BaseViewModel(), PreChatDelegate by preChatDelegate {

    /**
     * Filled by HCPreChatViewModelInitializeDataClosure through postValue.
     */
    val departmentsLiveData = MutableLiveData<List<DepartmentItem>>()

}
