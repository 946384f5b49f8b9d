/*
 * Picks every text, colour, brush and image of the ObveNor screen from one of two variants, chosen
 * by the hasPelsaLix flag fixed at construction. Methods marked @Composable resolve string,
 * painter or theme values, so they can only be called during composition. getWheelBrush and
 * getAccentColor are plain calls.
 */
package app.zallalio

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.obvenor.ButtonLabelResources
import app.obvenor.TeaserImages
import app.obvenor.WheelBrushes
import app.ui.theme.AppColors
import java.util.Locale

class ObveNorDialogFormatter(private val hasPelsaLix: Boolean) {

    @Composable
    fun formatCtaLabel(): String {
        val resource = if (hasPelsaLix)
            ButtonLabelResources.ctaWithBonus
        else
            ButtonLabelResources.ctaStandard
        return stringResource(resource).uppercase(Locale.ROOT)
    }

    @Composable
    fun formatDescription(): String {
        val resource = if (hasPelsaLix)
            ButtonLabelResources.descriptionWithBonus
        else
            ButtonLabelResources.descriptionStandard

        // The string is returned raw, and the caller parses it as HTML.
        return stringResource(resource)
    }

    @Composable
    fun formatTitle(): String {
        val resource = if (hasPelsaLix)
            ButtonLabelResources.titleWithBonus
        else
            ButtonLabelResources.titleStandard
        return stringResource(resource)
    }

    fun getWheelBrush(): Brush = if (hasPelsaLix)
        WheelBrushes.pelsaLixBrush()
    else
        WheelBrushes.standardWheelBrush()

    @Composable
    fun getButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (hasPelsaLix)
            MaterialTheme.colors.primary
        else
            MaterialTheme.colors.secondary
    )

    fun getAccentColor(): Color =
        if (hasPelsaLix) AppColors.bonusAccent() else AppColors.standardAccent()

    @Composable
    fun getTeaserImage(): Painter {
        val res = if (hasPelsaLix)
            TeaserImages.bonusTeaser
        else
            TeaserImages.standardTeaser
        return painterResource(res)
    }
}
