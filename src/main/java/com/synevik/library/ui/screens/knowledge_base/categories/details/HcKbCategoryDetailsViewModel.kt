/*
 * Loads one knowledge base category for the details screen. loadCategory runs the use case inside
 * the view model's launch and posts either the result to category or the thrown exception to
 * error. postValue hands each value to observers on the main thread.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.models.knowledge_base.KbCategory
import kotlinx.coroutines.launch

internal class HcKbCategoryDetailsViewModel(
    val hcGetSdkConfigUseCase: HcGetSdkConfigUseCase,
    val getKbCategoryUseCase: HcGetKbCategoryUseCase,
) : BaseViewModel() {

    val category = MutableLiveData<KbCategory>()

    val error = MutableLiveData<Exception?>()

    fun loadCategory(id: Int) {
        launch {
            try {
                category.postValue(getKbCategoryUseCase.fetchCategory(id))
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }
}
