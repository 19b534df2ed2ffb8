package com.synevik.library.ui.screens.knowledge_base.categories.list

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.ui.models.knowledge_base.KbCategory
import kotlinx.coroutines.launch

internal class HcKbCategoriesViewModel(
    val searchKbUseCase: HcSearchKbUseCase,
    val getKbCategoriesUseCase: HcGetKbCategoriesUseCase,
    val sdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {

    val categories = MutableLiveData<List<KbCategory>>()

    val error = MutableLiveData<Exception?>()

    fun loadCategories() {
        launch {
            try {
                categories.postValue(getKbCategoriesUseCase.fetchCategories())
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }
}
