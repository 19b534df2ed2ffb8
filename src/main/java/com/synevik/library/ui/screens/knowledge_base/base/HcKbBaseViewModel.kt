/*
 * Holds the knowledge base screen state: a LiveData of HcKbConfigViewState for observers, the
 * current locale and the loaded KbConfigData. The use cases are public, so code outside the class,
 * such as the config-loading coroutine, can call them and write results back into these fields.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.ui.models.knowledge_base.KbConfigData

internal class HcKbBaseViewModel(
    val getLocaleUseCase: HcGetKbLocaleUseCase,
    val getConfigUseCase: HcGetKbConfigUseCase,
    val setLocaleUseCase: HcSetKbLocaleUseCase,
    val getSdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {
    val viewState: MutableLiveData<HcKbConfigViewState> = MutableLiveData()

    /**
     * Read once from the locale use case when the model is built; later changes come only from
     * assignments to this var.
     */
    var locale: String = getLocaleUseCase.getLocale().current

    /**
     * Stays null until a config fetch succeeds.
     */
    var config: KbConfigData? = null
}
