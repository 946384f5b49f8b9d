/*
 * Draws a lobby banner card: a cropped background image clipped to rounded corners, overlaid by a
 * column holding an icon-and-title row, optional body text and an optional full-width button. The
 * dark theme colors the text with the dark background color, and any other theme uses the light
 * one. The caller's click handler is passed only to the button, so a banner without button text
 * has no click target.
 */
package lobby.melledor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.betting.types.LobbyBanner
import app.compose.coil.AsyncImageWithPreview
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import lobby.networking.BannerTheme
import lobby.ui.LobbyButton

@Composable
fun BannerComponent(
    banner: LobbyBanner.Banner,
    onBannerClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed remember: the color is derived from the theme and recomputed when a later banner
    // with another theme is shown.
    val buttonContentColor = remember(banner.theme) {
        mutableStateOf(
            if (banner.theme == BannerTheme.DARK) {
                AppColors.darkBackground()
            } else {
                AppColors.lightBackground()
            },
        )
    }

    // Clipping the Box rounds both the background image and the overlaid column, which Box draws
    // above the image because it is the later child.
    Box(
        modifier = modifier.clip(RoundedCornerShape(AppDimens.cornerRadius)),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the image as decorative; Crop fills the whole card and
        // cuts off overflow rather than leaving empty bands.
        AsyncImageWithPreview(
            model = banner.backgroundImageUrl,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Vertical padding is zero here; the top gap comes from the row's padding and the bottom
        // gap from the trailing spacer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = AppDimens.spacing,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(top = AppDimens.spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImageWithPreview(
                    model = banner.iconUrl,
                    modifier = Modifier
                        .size(bannerHeight),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(AppDimens.iconSpacing))
                Text(
                    text = banner.title,
                    color = buttonContentColor.value,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // The weighted spacer absorbs leftover height and pushes the body and button to the
            // card's bottom; this needs the bounded height that fillMaxSize gives when the caller
            // bounds the banner.
            Spacer(modifier = Modifier.weight(1f))
            // Without body text nothing is drawn, and the fixed spacer below still keeps its gap
            // above the button.
            banner.body?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = AppDimens.spacing, vertical = 0.dp),
                    text = it,
                    color = buttonContentColor.value,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(modifier = Modifier.height(AppDimens.spacing))
            banner.buttonText?.let {
                LobbyButton(
                    onClick = onBannerClicked,
                    text = it,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            horizontal = AppDimens.spacing,
                            vertical = 0.dp,
                        )
                        .fillMaxWidth(),
                )
            }
            // The bottom gap reuses the corner radius, leaving room below the button before the
            // rounded edge.
            Spacer(modifier = Modifier.height(AppDimens.cornerRadius))
        }
    }
}

/**
 * Serves as both width and height of the icon, not as the banner's height.
 */
private val bannerHeight = 24.dp
