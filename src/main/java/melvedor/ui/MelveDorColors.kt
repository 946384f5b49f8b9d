package melvedor.ui

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * The quick-bet card's own colours: the bullets before its body lines take the text's colour.
 */
object MelveDorColors {
    fun bulletColor(): Color = AppColors.textPrimary()
}
