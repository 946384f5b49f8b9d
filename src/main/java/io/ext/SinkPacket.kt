/*
 * Packet helpers over kotlinx-io: a Buffer-backed Sink, access to its internal buffer and size,
 * and byte or Source appends.
 */
@file:OptIn(InternalIoApi::class)

package io.ext

import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source

inline fun createPacket(): Sink = Buffer()
inline fun Sink.getBuffer(): Source = buffer
inline fun Sink.getBufferSize(): Int = buffer.size.toInt()

fun Sink.writeBytes(buffer: ByteArray, offset: Int = 0, length: Int = buffer.size - offset) {
    // write takes an end index, so offset 2 with length 3 writes indices 2 until 5.
    write(buffer, offset, offset + length)
}

fun Sink.writePacket(packet: Source) {
    transferFrom(packet)
}
