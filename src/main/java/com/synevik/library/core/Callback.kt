/*
 * Result callback whose success and error handlers default to doing nothing.
 */
package com.synevik.library.core

import androidx.annotation.Keep

@Keep
public abstract class Callback<T> {

    public open fun onSuccess(result: T?) = Unit

    public open fun onError(message: String) = Unit
}
