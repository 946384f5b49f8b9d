package io.ext

import bytes.Buffer

/**
 * Negated exhausted(), for use as a loop condition while bytes remain.
 */
fun Buffer.isNotExhausted(): Boolean = !exhausted()
