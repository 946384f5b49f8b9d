package io.ext

import kotlinx.io.Buffer
import bytes.SourceReads

/**
 * By default this reads all bytes that size() reports at call time.
 */
fun Buffer.readByteArray(count: Int = size().toInt())
    : ByteArray = SourceReads.readByteArray(this, count)
