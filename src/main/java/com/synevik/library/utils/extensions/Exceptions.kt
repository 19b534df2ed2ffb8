package com.synevik.library.utils.extensions

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import retrofit2.HttpException

/** An attachment that can't be read. */
class OpenFileException : Exception("Can't open the file")

/** An attachment over the size the chat takes. */
class FileSizeException : Exception("The file is too big")

/** The bot's answer could not be made out. */
class BotCommunicationException(message: String) : Exception(message)

/** An error the test server sends on purpose (code "test"). */
class TestErrorException(message: String? = null) : Exception(message)

/** The customer may not see the chat (HTTP 403). */
class ChatAccessException(message: String? = null) : Exception(message)

/** The chat is gone (HTTP 404). */
class ChatDeletedException(message: String? = null) : Exception(message)

/** The knowledge base asks for its password (HTTP 401). */
class PasswordRequiredException(message: String? = null) : Exception(message)

/** The knowledge base is closed to this customer (HTTP 403). */
class AccessRestrictionException(message: String? = null) : Exception(message)

/** The first error of a JSON:API error body: {"errors":[{"code":..,"title":..}]}. */
class RequestError(val code: String?, val title: String?)

fun HttpException?.parseRequestError(): RequestError? {
    val body = this?.response()?.errorBody()?.string() ?: return null
    return try {
        val error = JSONObject(body).optJSONArray("errors")?.optJSONObject(0) ?: return null
        RequestError(error.optString("code").ifEmpty { null }, error.optString("title").ifEmpty { null })
    } catch (e: Exception) {
        null
    }
}

/** Errors of the VM itself, which no retry mends. */
fun Throwable.isFatalError(): Boolean = this is VirtualMachineError || this is LinkageError

/** The failure a wrapper (an executor's, a coroutine's) carries. */
fun Throwable.unwrapException(): Throwable =
    if ((this is ExecutionException || this is CancellationException) && cause != null) cause!! else this

/** A chat request's failure as the chat screens tell it apart. */
fun Throwable.wrapException(): Exception {
    val error = unwrapException()
    if (error is HttpException) {
        when (error.code()) {
            403 -> return ChatAccessException(error.message())
            404 -> return ChatDeletedException(error.message())
        }
    }
    return error as? Exception ?: Exception(error)
}

/** A knowledge-base request's failure as the knowledge-base screens tell it apart. */
fun mapException(e: Throwable): Exception {
    val error = e.unwrapException()
    if (error is HttpException) {
        when (error.code()) {
            401 -> return PasswordRequiredException(error.message())
            403 -> return AccessRestrictionException(error.message())
        }
    }
    return error as? Exception ?: Exception(error)
}
