/*
 * Wraps a request body so that each chunk written to the network sink reports cumulative progress:
 * bytes written over the byte array's length.
 */
package com.synevik.library.utils.upload_download

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Sends [delegate] (the [bytes] of a file) and reports the share written so far to [onProgress]. */
internal class CountingRequestBody(
    private val bytes: ByteArray,
    private val delegate: RequestBody,
    private val onProgress: (Float) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        // At least 1 avoids dividing by zero for an empty array; for example, 8192 of 32768 bytes
        // reports 0.25.
        val total = contentLength().coerceAtLeast(1L)
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                onProgress(written.toFloat() / total)
            }
        }.buffer()
        delegate.writeTo(counting)
        // Flushing pushes the last buffered bytes through, so the final progress call happens.
        counting.flush()
    }
}
