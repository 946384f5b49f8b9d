/*
 * Maps a banner's theme and gradient flag to the text colours, button colours and background used
 * by the promo banner. Every getter is composable because it reads colour resources or
 * MaterialTheme. Values are therefore resolved on each read rather than stored, and only the
 * banner and its theme are held.
 */
package evtavio.promo.ui

import androidx.compose.foundation.background
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.res2.StringIds
import cz.garrimex.loterie.gallevan.evtavio.data.Banner
import cz.garrimex.loterie.gallevan.evtavio.data.Theme

data class ThemeFormatter constructor(
    private val banner: Banner
) {
    private val theme = banner.theme

    val bodyColor: Color
        @Composable get() = when (theme) {
            Theme.LIGHT -> colorResource(StringIds.colorBodyLight)
            Theme.DARK -> colorResource(StringIds.colorLight)
        }

    /**
     * Under DARK, body and subtext share one light colour; only LIGHT uses separate resources for
     * the two.
     */
    val bodySubtextColor: Color
        @Composable get() = when (theme) {
            Theme.LIGHT -> colorResource(StringIds.colorBodySubtextLight)
            Theme.DARK -> colorResource(StringIds.colorLight)
        }

    val buttonColors: ButtonColors
        /**
         * Only the background is chosen here. ButtonDefaults derives the matching content colour
         * from it, for example onSurface for the LIGHT surface background.
         */
        @Composable get() {
            val backgroundColor =
                when (theme) {
                    Theme.LIGHT -> MaterialTheme.colors.surface
                    Theme.DARK -> MaterialTheme.colors.secondary
                }
            return ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
        }

    val gradient: List<Color>
        @Composable get() {
            return when (theme) {
                Theme.LIGHT -> listOf(
                    colorResource(StringIds.colorLight),
                    colorResource(StringIds.colorGradientEnd),
                )

                Theme.DARK -> listOf(
                    colorResource(StringIds.colorDark),
                    colorResource(StringIds.colorGradientEnd),
                )
            }
        }

    val gradientModifier: Modifier
        @Composable get() {
            // Only an explicit true draws the gradient; false or null returns the bare Modifier,
            // leaving the image unshaded. The vertical brush runs from the first listed colour at
            // the top to colorGradientEnd at the bottom.
            return if (banner.gradient == true) {
                val value = Brush.verticalGradient(colors = gradient)
                Modifier.background(brush = value)
            } else {
                Modifier
            }
        }
}
