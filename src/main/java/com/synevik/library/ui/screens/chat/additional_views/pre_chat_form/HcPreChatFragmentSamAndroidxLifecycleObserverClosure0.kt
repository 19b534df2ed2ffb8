/*
 * Adapts a Kotlin function to a LiveData Observer, so the function is called with each new value;
 * equality and hashing go by the wrapped function.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HcPreChatFragmentSamAndroidxLifecycleObserverClosure0<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function are equal, so removeObserver with a fresh wrapper
     * finds the one that was registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Matches equals: equal wrappers have the same hash because both hash their function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
