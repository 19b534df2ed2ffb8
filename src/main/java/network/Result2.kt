/*
 * Two-case outcome type: Success holds data, Error holds a Throwable.
 */
package network

sealed class Result2<out T: Any> {
    data class Success<out T: Any>(val data: T) : Result2<T>()
    data class Error(val throwable: Throwable) : Result2<Nothing>()
}
