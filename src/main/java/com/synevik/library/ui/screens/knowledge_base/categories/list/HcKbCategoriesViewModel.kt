/*
 * Loads knowledge base categories and runs searches, posting results and failures to LiveData that
 * the screen observes. Each new search cancels the one before it, so only the newest query can
 * publish results.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.list

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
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

    private var searchJob: Job? = null

    fun search(query: String) {
        // Cancelling the previous job keeps a slow earlier query from overwriting newer results.
        searchJob?.cancel()
        searchJob = launch {
            try {
                val results = searchKbUseCase.searchKb(query)
                // Throws if this job was cancelled while the request ran, so a replaced search
                // never posts.
                ensureActive()
                searchResults.postValue(results)
            } catch (e: Exception) {
                // Cancellation only means a newer search replaced this one, so it is not reported
                // as an error.
                if (e !is CancellationException) error.postValue(e)
            }
        }
    }

    fun loadCategories() {
        launch {
            try {
                categories.postValue(getKbCategoriesUseCase.fetchCategories())
            } catch (e: Exception) {
                // On failure the categories keep their last value; only error changes.
                error.postValue(e)
            }
        }
    }
}
