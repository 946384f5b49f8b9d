/*
 * Wraps UI content in two nested themes so that both Material 2 and Material 3 components take
 * their colors from AppColors. The outer Material 2 theme also sets typography and shapes. The
 * inner Material 3 theme sets only a color scheme, so Material 3 text styles and shapes keep their
 * library defaults.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable() () -> Unit) {
    // Only Material 2 receives primaryVariant and secondaryVariant. Material 3 slots that are not
    // passed below, such as tertiary or surfaceVariant, keep the defaults of lightColorScheme and
    // can differ from the app palette.
    MaterialTheme(
        colors = lightColors(
            primary = AppColors.primary(),
            primaryVariant = AppColors.primaryVariant(),
            secondary = AppColors.secondary(),
            secondaryVariant = AppColors.secondaryVariant(),
            background = AppColors.background(),
            surface = AppColors.surface(),
            error = AppColors.error(),
            onPrimary = AppColors.onPrimary(),
            onSecondary = AppColors.onSecondary(),
            onBackground = AppColors.onBackground(),
            onSurface = AppColors.onSurface(),
            onError = AppColors.onError()
        ),
        typography = MaterialTypography.typography(),
        shapes = AppShapes.shapes(),
        // Material 3 composables (colorScheme) read the same colors.
        content = {
            androidx.compose.material3.MaterialTheme(
                colorScheme = androidx.compose.material3.lightColorScheme(
                    primary = AppColors.primary(),
                    secondary = AppColors.secondary(),
                    background = AppColors.background(),
                    surface = AppColors.surface(),
                    error = AppColors.error(),
                    onPrimary = AppColors.onPrimary(),
                    onSecondary = AppColors.onSecondary(),
                    onBackground = AppColors.onBackground(),
                    onSurface = AppColors.onSurface(),
                    onError = AppColors.onError()
                ),
                content = content
            )
        }
    )
}
