package app.ui.image

import androidx.compose.ui.graphics.painter.Painter

/** The painter's own width to height, for a picture drawn at its proportions. */
fun Painter.intrinsicAspectRatio(): Float = intrinsicSize.width / intrinsicSize.height
