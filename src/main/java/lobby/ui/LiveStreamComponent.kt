/*
 * Renders a rounded, clickable live-stream tile. A cropped background image fills the tile, a
 * top-left row shows an icon and a caption, and a centred badge sits on a tinted rounded backing.
 * Box draws its children in declaration order, so each later child paints over the earlier ones.
 * The whole surface sends taps to the one callback, and the tile keeps no state of its own.
 */
package lobby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.lobby.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Live stream component.
 */
@Composable
public fun LiveStreamComponent(
    onLiveStreamClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before clickable, so the press ripple is drawn inside the rounded corners.
    // The caller's modifier decides the tile's size.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(AppDimens.SpacingM))
            .clickable(onClick = onLiveStreamClicked),
        propagateMinConstraints = false,
    ) {
        // fillMaxSize with Crop scales the image to cover the whole tile and cuts off any
        // overflow. The null description marks the image as decorative.
        Image(
            painter = painterResource(R.drawable.liveTvBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(all = AppDimens.SpacingL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This icon is decorative, so it has a null description.
            Image(
                painter = painterResource(R.drawable.preloaderIn),
                contentDescription = null,
            )

            // The Spacer sets the fixed gap between the icon and the caption.
            Spacer(Modifier.width(AppDimens.SpacingS))

            // The caption text comes from string resources and uses the container outline colour
            // from the theme.
            Text(
                text = stringResource(R.string.tvStreamingFallbackText),
                color = AppColors.OutlineInContainer(),
                style = MaterialTheme.typography.caption,
            )
        }

        // This box is declared last, so it draws above the background and the row. Its background
        // is applied before its padding, so the tinted shape also covers the SpacingL margin
        // around the badge.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    color = AppColors.Tertiary(),
                    shape = RoundedCornerShape(AppDimens.SpacingM),
                )
                .padding(all = AppDimens.SpacingL),
            propagateMinConstraints = false,
        ) {
            // The badge image is decorative and keeps its own size.
            Image(
                painter = painterResource(R.drawable.preloaderBadge),
                contentDescription = null,
            )
        }
    }
}
