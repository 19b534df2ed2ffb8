/*
 * Adapts a one-argument function to a LiveData Observer and passes each changed value straight to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal and hash alike.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HcKbBaseFragmentSamAndroidxLifecycleObserverClosure0(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
