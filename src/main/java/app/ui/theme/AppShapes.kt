package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

/** The corner shapes that AppTheme hands to MaterialTheme, on AppDimens' corner scale. */
object AppShapes {
    fun shapes(): Shapes = Shapes(
        small = RoundedCornerShape(AppDimens.cornerRadiusSmall),
        medium = RoundedCornerShape(AppDimens.cornerRadius),
        large = RoundedCornerShape(AppDimens.cornerRadiusLarge)
    )
}
