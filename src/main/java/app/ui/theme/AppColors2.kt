package app.ui.theme

import androidx.compose.material.Typography

/** The text styles that AppTheme hands to MaterialTheme: Material's own, unchanged. */
object AppColors2 {
    fun typography(): Typography = Typography()
}
