/*
 * Draws a promotional banner card: a cropped remote image with a column of text and a button laid
 * over it, all coloured by a ThemeFormatter built from the same banner. The card reports itself
 * through onBannerShown when it enters composition, and reports taps on its button through
 * onBannerClicked. Missing text fields fall back to empty strings, and a missing game hides the
 * tag icon and blanks the subtitle, so the layout keeps its shape whatever the banner lacks.
 */
package evtavio.promo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.compose.coil.AsyncImageWithPreview
import app.lottery.widgets.LotteryTagResources
import app.lottery.util2.getLotteryTagSubtitle
import app.ui.theme.AppButton
import app.ui.theme.AppDimens
import cz.garrimex.loterie.gallevan.evtavio.data.Banner

@Composable
fun PromoBanner(
    banner: Banner,
    onBannerClicked: (banner: Banner) -> Unit,
    modifier: Modifier = Modifier,
    onBannerShown: ((banner: Banner) -> Unit)? = {},
) {
    // The formatter is reused across recompositions and rebuilt only when the banner
    // changes.
    val themeFormatter = remember(banner) { ThemeFormatter(banner) }
    // Keyed on Unit, so the callback runs once when the card enters composition. It is not run
    // again if a different banner is later passed at the same call site, and a null callback skips
    // it.
    LaunchedEffect(Unit) { onBannerShown?.invoke(banner) }

    // LocalContext.current can only be read during composition, so it is captured here for the
    // subtitle call inside the Row.
    val context = LocalContext.current
    Surface(
        modifier = modifier.padding(horizontal = AppDimens.spacingLarge),
        shape = RoundedCornerShape(AppDimens.radius),
    ) {
        // Height follows width: a card 350dp wide is 350 / 1.75 = 200dp tall, and the image and
        // the text column both fill this box.
        Box(
            modifier = Modifier.aspectRatio(1.75f)
        ) {
            AsyncImageWithPreview(
                model = banner.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )

            // Stacked over the image. The gradient modifier comes first, so its background covers
            // the whole column behind the text, or adds nothing when the banner has no gradient.
            Column(
                modifier = Modifier
                    .then(themeFormatter.gradientModifier)
                    .matchParentSize()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppDimens.spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    banner.game?.let {
                        Image(
                            painter = painterResource(LotteryTagResources.getGameColor(it)),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // Added whether or not the icon is shown, so without a game the empty subtitle
                    // still starts one spacing in.
                    Spacer(modifier = Modifier.width(AppDimens.spacing))
                    val subtitle = banner.game?.let { it.getLotteryTagSubtitle(context) } ?: ""
                    Text(
                        text = subtitle,
                        color = themeFormatter.bodySubtextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
                // Takes all leftover height, pushing the body text, the subtext and the button to
                // the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))
                // The body is parsed as HTML into styled text; a null body becomes an empty
                // string.
                Text(
                    text = AnnotatedString.fromHtml(banner.bodyText ?: ""),
                    modifier = Modifier.padding(horizontal = AppDimens.spacingLarge),
                    color = themeFormatter.bodyColor,
                    style = MaterialTheme.typography.h6,
                )
                // The subtext and the gap above it appear only when the banner has subtext.
                banner.bodySubtext?.let { subtext ->
                    Spacer(modifier = Modifier.height(AppDimens.textSpacing))
                    Text(
                        text = AnnotatedString.fromHtml(subtext),
                        modifier = Modifier.padding(horizontal = AppDimens.spacingLarge),
                        color = themeFormatter.bodySubtextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }
                Spacer(modifier = Modifier.height(AppDimens.spacing))
                // The label is upper-cased here, and a null buttonText gives an empty label. The
                // click hands back the same banner that was displayed.
                AppButton(
                    onClick = { onBannerClicked.invoke(banner) },
                    text = (banner.buttonText ?: "").uppercase(),
                    modifier = Modifier
                        .padding(
                            start = AppDimens.spacingLarge,
                            end = AppDimens.spacingLarge,
                            bottom = AppDimens.spacingLarge,
                        ),
                    colors = themeFormatter.buttonColors,
                    shape = RoundedCornerShape(AppDimens.buttonRadius),
                )
            }
        }
    }
}
