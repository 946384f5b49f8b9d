package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The theme's values that screens read as AppTheme.colors and AppTheme.typography, beside the
 * AppTheme composable that wraps their content.
 */
object AppTheme {
    val colors: AppColors = AppColors

    val typography: AppTypography = AppTypography
}

/** The text styles that screens read from AppTheme.typography. */
object AppTypography {
    val heading = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val body = TextStyle(fontSize = 16.sp)
    val caption = TextStyle(fontSize = 12.sp)
}
