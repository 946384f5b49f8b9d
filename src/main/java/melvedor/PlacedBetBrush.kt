package melvedor

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import app.ui.theme.AppColors

/**
 * The background of a placed quick bet's card: the placed-content colour, where an armed card shows
 * the lottery's gradient.
 */
fun placedBetBrush(): Brush = SolidColor(AppColors.placedContent())
