/*
 * Text reading and writing for kotlinx-io streams: UTF-8 goes through the Utf8 helpers, and any
 * other charset through a fresh decoder or encoder handed to CharsetCodec or EncoderArrays.
 */
package io.ext

import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import bytes.Utf8
import charsets.CharsetCodec
import charsets.EncoderArrays
import java.nio.charset.Charset

@OptIn(InternalIoApi::class)
fun Source.readText(
    charset: Charset = Charsets.UTF_8,
    limit: Int = Int.MAX_VALUE
): String {
    // The default limit reads the whole source; otherwise the byte count is capped at what is
    // buffered, so limit 10 with 4 buffered reads 4.
    if (charset == Charsets.UTF_8) {
        return when (limit) {
            Int.MAX_VALUE -> Utf8.readString(this)
            else -> Utf8.readStringOfLength(this, minOf(buffer.size, limit.toLong()))
        }
    }

    val decoder = charset.newDecoder()
    return CharsetCodec.decode(decoder, this, limit)
}

fun String.encodeToByteArray(charset: Charset = Charsets.UTF_8): ByteArray {
    // UTF-8 throws on malformed input such as unpaired surrogates instead of substituting.
    if (charset == Charsets.UTF_8) return encodeToByteArray(throwOnInvalidSequence = true)

    val encoder = charset.newEncoder()
    return EncoderArrays.encodeToByteArray(encoder, this, 0, length)
}

fun Sink.writeText(
    text: CharSequence,
    startIndex: Int = 0,
    endIndex: Int = text.length,
    charset: Charset = Charsets.UTF_8
) {
    when {
        // Compared by identity, so only the Charsets.UTF_8 instance uses Utf8.
        charset === Charsets.UTF_8 -> Utf8.writeString(this, text.toString(), startIndex, endIndex)
        else -> {
            val encoder = charset.newEncoder()
            CharsetCodec.encodeTo(encoder, this, text, startIndex, endIndex)
        }
    }
}
