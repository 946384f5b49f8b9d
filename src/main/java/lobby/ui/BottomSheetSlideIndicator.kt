package lobby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Computed once and reused on every composition instead of being rebuilt per call.
 */
private val slideIndicatorHeight = 6.dp

/**
 * The bottom sheet's drag handle: a rounded bar 6 dp high, 40 % of the width. (The Kotlin source form
 * of the decompiled composable that stood here in Java, which Kotlin callers cannot call.)
 */
@Composable
fun SlideIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(slideIndicatorHeight)
            .background(AppColors.background(), RoundedCornerShape(AppDimens.cornerRadiusSmall))
            .fillMaxWidth(0.4f),
    )
}
