package com.synevik.library.ui.screens.knowledge_base.restrictions

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import kotlinx.coroutines.launch

/** Signs in to a restricted knowledge base with its key; [signedIn] or [error] tells how it went. */
internal class HcKbAuthenticationViewModel(
    val signInKbUseCase: HcSignInKbUseCase,
) : BaseViewModel() {

    val signedIn = MutableLiveData<Boolean>()

    val error = MutableLiveData<Exception?>()

    fun signIn(apiKey: String) {
        launch {
            try {
                signInKbUseCase.signIn(apiKey)
                signedIn.postValue(true)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }
}
