/*
 * True while the Buffer still has bytes to read.
 */
package io.ext

import kotlinx.io.Buffer

fun Buffer.isNotExhausted(): Boolean = !exhausted()
