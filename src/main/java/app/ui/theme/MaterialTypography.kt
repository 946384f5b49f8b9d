package app.ui.theme

import androidx.compose.material.Typography

/** The text styles that AppTheme hands to MaterialTheme: Material's own, unchanged. */
object MaterialTypography {
    fun typography(): Typography = Typography()
}
