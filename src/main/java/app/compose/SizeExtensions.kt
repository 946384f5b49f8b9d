package app.compose

import q0.m_2
import w0.b_2

/**
 * Float division, so a zero divisor yields Infinity or NaN rather than throwing.
 */
fun b_2.aspectRatio(): Float = m_2.i(k()) / m_2.g(k())
