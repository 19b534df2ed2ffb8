/*
 * Stateless helpers that pass Retrofit results into RxJava Single emitters, fold values into
 * running hash codes, rescale a float linearly, inflate Android views with a null check, and build
 * strings. The append-style helpers write into a builder the caller owns, so repeated calls add up
 * in it, while the concat-style helpers start a new builder each time.
 */
package app.support

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.SingleEmitter
import java.net.URLEncoder
import kotlin.jvm.internal.Intrinsics
import retrofit2.Response

/** Shared helpers for Compose calls, hash combining, string building and Rx emitters. */
object CommonUtils {
    @JvmStatic
    fun emitError(
        message: String,
        emitter: SingleEmitter<*>
    ) {
        // The message becomes the Throwable's message; no cause or stack from elsewhere is
        // attached.
        emitter.onError(Throwable(message))
    }

    @JvmStatic
    fun <T : Any> emitResponseBody(
        response: Response<T>,
        emitter: SingleEmitter<T>
    ) {
        // A null body throws NullPointerException here, so the emitter receives neither success
        // nor error.
        val body = response.body()!!
        emitter.onSuccess(body)
    }

    /**
     * Here the first argument is the value being hashed and mul is the multiplier, unlike the
     * sibling helpers; for example, value 3, prime 31 and mul 2 give (3 + 31) * 2 = 68.
     */
    fun combineHashInt(value: Int, prime: Int, mul: Int): Int = (value.hashCode() + prime) * mul
    fun combineHashFloat(value: Int, prime: Float, mul: Int): Int = (prime.hashCode() + value) * mul

    fun combineHashBoolean(value: Int, prime: Int, flag: Boolean): Int = (flag.hashCode() + value) * prime

    /**
     * Linear rescale, for example: value 5, inMin 2, inScale 3 and outBias 1 give 3 * 3 + 1 = 10.
     */
    fun mapRange(value: Float, inMin: Float, inScale: Float, outBias: Float): Float =
        inScale * (value - inMin) + outBias

    fun combineHashList(value: Int, prime: Int, list: List<*>): Int =
        (list.hashCode() + value) * prime

    fun combineHashLong(value: Int, prime: Int, mul: Long): Int =
        (mul.hashCode() + value) * prime

    /** Inflates [layoutId]; [expression] is the text used in the null-check message. */
    fun inflateView(
        parent: ViewGroup,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean,
        expression: String
    ): View {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
        // Throws NullPointerException naming expression if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(view, expression)
        return view
    }

    /**
     * Counts from the end starting at 1: size 4 with index 1 reads list[3]; index 0 reads past the
     * end and throws.
     */
    fun elementFromEnd(index: Int, list: ArrayList<*>): Any? = list[list.size - index]

    /**
     * The word comes first, so "n" and 5 give "n5".
     */
    fun concatIntAndString(count: Int, word: String): String =
        StringBuilder(word).append(count).toString()

    fun concatStrings(prefix: String, body: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(body).append(suffix)

    /**
     * Returns the whole builder, including any text it held before this call.
     */
    fun appendIntAndChar(head: StringBuilder, messageId: Int, endChar: Char): String {
        head.append(messageId)
        head.append(endChar)
        return head.toString()
    }

    fun appendLongAndChar(messageId: StringBuilder, len: Long, endChar: Char): String {
        messageId.append(len)
        messageId.append(endChar)
        return messageId.toString()
    }

    fun appendLongAndString(id: Long, messageId: String, head: StringBuilder): String {
        head.append(id)
        head.append(messageId)
        return head.toString()
    }

    fun concatUriAndString(path: Uri, head: String): String =
        StringBuilder(head).append(path).toString()

    fun newConcat(messageId: String, head: String): StringBuilder =
        StringBuilder().append(messageId).append(head)

    @JvmStatic
    fun appendStrings(value: String, separator: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(separator)
        return builder.toString()
    }

    fun appendBooleanAndChar(local: StringBuilder, messageId: Boolean, head: Char): String {
        local.append(messageId)
        local.append(head)
        return local.toString()
    }

    fun appendFloatAndChar(local: StringBuilder, messageId: Float, head: Char): String {
        local.append(messageId)
        local.append(head)
        return local.toString()
    }

    fun concatThreeStrings(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    fun appendPaymentText(field: String, separator: String, buffer: StringBuilder) {
        // Form-encodes the field as UTF-8, so spaces become "+"; the separator is appended without
        // encoding.
        buffer.append(URLEncoder.encode(field, "UTF-8"))
        buffer.append(separator)
    }

    fun concatIntsAndStrings(
        messageId: Int,
        augmentedLength: Int,
        label: String,
        filename: String,
        path: String
    ): StringBuilder = StringBuilder(label).append(messageId).append(filename).append(augmentedLength).append(path)

    fun concatIntAndStrings(messageId: Int, path: String, text: String): StringBuilder =
        StringBuilder(path).append(messageId).append(text)
}
