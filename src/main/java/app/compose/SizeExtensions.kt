/*
 * Gives a painter's width-to-height ratio, taken from its intrinsic size.
 */
package app.compose

import androidx.compose.ui.graphics.painter.Painter

fun Painter.aspectRatio(): Float = intrinsicSize.width / intrinsicSize.height
