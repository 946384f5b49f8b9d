/*
 * Reads count bytes from a Buffer, by default all it holds.
 */
package io.ext

import kotlinx.io.Buffer
import kotlinx.io.readByteArray as readSourceBytes

fun Buffer.readByteArray(count: Int = size.toInt())
    : ByteArray = readSourceBytes(count)
