package obvenor

import androidx.compose.ui.graphics.Brush
import app.ui.theme.AppColors

/** The golden wheel panel's backgrounds (ObveNorComponents): the regular wheel and the bonus wheel. */
object GwBackgrounds {
    fun regular(): Brush = Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd))

    fun bonus(): Brush = Brush.horizontalGradient(listOf(AppColors.primaryVariant(), AppColors.Tertiary()))
}
