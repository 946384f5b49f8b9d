package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Placeholder colour of the promo button's label: white on its coloured badge. */
val PromoLabelColor = Color(0xFFFFFFFF)
