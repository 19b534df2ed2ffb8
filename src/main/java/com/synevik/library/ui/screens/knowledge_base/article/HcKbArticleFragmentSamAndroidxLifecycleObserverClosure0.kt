/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to it.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HcKbArticleFragmentSamAndroidxLifecycleObserverClosure0<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function match as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
