/*
 * Skip and scan helpers for Source that act on its internal buffer.
 */
@file:OptIn(InternalIoApi::class)

package io.ext

import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source

private val EMPTY: Source = Buffer()

val Source.remaining: Long get() = buffer.size

fun Source.discard(byteCount: Long = Long.MAX_VALUE): Long {
    // request loads up to byteCount bytes and may load fewer; the clamp below skips only what is
    // buffered, so Long.MAX_VALUE discards all.
    request(byteCount)
    val skippedBytes = minOf(byteCount, remaining)
    buffer.skip(skippedBytes)
    return skippedBytes
}

fun Source.readWhile(block: (Buffer) -> Boolean) {
    while (true) {
        val isExhausted = exhausted()
        // exhausted refills an empty buffer first, so block runs only on buffered data and stops
        // the loop by returning false.
        if (isExhausted || !block(buffer)) {
            return
        }
    }
}
