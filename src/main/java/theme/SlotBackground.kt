package theme

import androidx.compose.ui.graphics.Color

/** The golden wheel's coin row (obvenor.ui.CoinsContainer): an empty slot's disc, light under its dark number. */
val slotBackground = Color(0xFFFFF3D6)
