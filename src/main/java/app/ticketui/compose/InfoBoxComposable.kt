/*
 * Draws a full-width rounded card with a horizontal two-color gradient, a leading icon, and a bold
 * title above a smaller caption. Colors, sizes, the image and both strings all come from app
 * resource helpers, so callers supply only an optional modifier to place and size the card.
 */
package app.ticketui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Takes no text or image arguments, so every instance shows the same title, caption and icon; only
 * the outer placement can vary.
 */
@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
) {
    // The gradient is painted by the Row's background, not by the Surface color. The background is
    // applied before the Row's padding, so the gradient also covers the padded margin, and the
    // Surface clips it to the rounded shape.
    val brush = Brush.horizontalGradient(
        listOf(
            AppColors.gradientStart(),
            AppColors.gradientEnd(),
        )
    )
    // The caller's modifier is extended here and applies only to the Surface; the inner Row and
    // Column start from a fresh Modifier, so outer constraints do not repeat inside.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(brush = brush)
                    .padding(AppDimens.contentPadding()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null content description marks the icon as decorative, so accessibility
                // services skip it and read only the two texts.
                Image(
                    painter = painterResource(DrawableIds.infoIcon),
                    contentDescription = null,
                )
                // VPRAVO CELÝ BLOK: nadpis + text pod sebou
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppDimens.textStartPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Nadpis s tučným stylem
                    Text(
                        text = stringResource(StringIds.infoBoxTitle),
                        color = AppColors.textOnGradient(),
                        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                    )

                    // Fixed vertical gap between the title and the caption, taken from the shared
                    // dimension helper.
                    Spacer(modifier = Modifier.height(AppDimens.textSpacing()))

                    // Druhý odstavec
                    Text(
                        text = stringResource(StringIds.infoBoxText),
                        color = AppColors.textOnGradient(),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    )
}
