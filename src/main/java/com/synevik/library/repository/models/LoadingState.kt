package com.synevik.library.repository.models

/** How far a load has come: still loading, loaded with its [Loaded.data], or failed. */
sealed class LoadingState<T> {
    class Loading<T> : LoadingState<T>()

    class Loaded<T>(val data: T) : LoadingState<T>()

    class Error<T> : LoadingState<T>()
}
