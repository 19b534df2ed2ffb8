package com.synevik.library.ui.screens.knowledge_base.categories.list

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import kotlinx.coroutines.launch

internal class HcKbCategoriesViewModel(
    val searchKbUseCase: HcSearchKbUseCase,
    val getKbCategoriesUseCase: HcGetKbCategoriesUseCase,
    val sdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {

    val categories = MutableLiveData<List<KbCategory>>()

    val error = MutableLiveData<Exception?>()

    /** The articles (categories, sections) matching what the user typed in the search field. */
    val searchResults = MutableLiveData<List<KbSearchItem>>()

    fun search(query: String) {
        launch {
            try {
                searchResults.postValue(searchKbUseCase.searchKb(query))
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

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
