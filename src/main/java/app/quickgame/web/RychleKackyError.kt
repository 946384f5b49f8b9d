/*
 * Draws a full-screen error view in Compose: a gradient background, an image, a bold title, a
 * centred message and a full-width button that calls the given onClick. Weighted spacers place the
 * content vertically, and the whole column is wrapped in AppTheme so the MaterialTheme typography
 * comes from the app theme.
 */
package app.quickgame.web

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppButton as PrimaryButton

/** Element chyby zcela nezávisí na knihovně WebView. */
@Composable
fun showRychleKackyError(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
) {
    AppTheme() {
        Column(
                modifier = modifier.fillMaxSize().background(
                        brush = Brush.linearGradient(listOf(colorResource(ColorIds.gradientStart), colorResource(ColorIds.gradientEnd)))
                ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 0.3 and 1 split the leftover height. The gap above the image gets 0.3/1.3,
            // about 23% of the free space, and the lower spacer gets the rest, which pushes the
            // button to the bottom.
            Spacer(modifier = Modifier.weight(0.3f))
            // A null content description marks the image as decorative for accessibility services;
            // FillWidth scales it to the full width and keeps its aspect ratio.
            Image(painterResource(DrawableIds.errorImage), null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)

            Text(stringResource(DrawTime.errorTitle), modifier = Modifier.padding(horizontal = AppDimens.spacing), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
            Text(stringResource(DrawTime.errorMessage), modifier = Modifier.padding(horizontal = AppDimens.spacing), textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.weight(1f))

            // The label is upper-cased in code with uppercase(), which ignores the device locale;
            // the default onClick does nothing.
            PrimaryButton(
                onClick = onClick,
                text = stringResource(DrawTime.errorButton).uppercase(),
                modifier = Modifier.fillMaxWidth().padding(AppDimens.spacing),
                contentPadding = PaddingValues(AppDimens.spacing)
            )
        }
    }
}
