/*
 * Gives view models a main-thread coroutine scope that is cancelled once the view model is
 * cleared.
 */
package com.synevik.library.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal abstract class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
