/*
 * Draws a rounded seekbar track from two layers stacked in order: a faint full-size outline, then
 * a pink-to-yellow gradient pill that spans the full width at height range. The track image sits
 * over the start of the pill, cropped to height progressFraction. It is padded so that it stops a
 * quarter of the available width short of the right end.
 */
package app.ui.slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.R

/**
 * range sets the gradient row's height and progressFraction sets the image's height. The rounded
 * shapes use 100 percent corners, so both ends of the track are drawn as full semicircles.
 */
@Composable
fun SeekbarTrack(
    range: Dp,
    progressFraction: Dp,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints gives maxWidth from the incoming constraints, which the end padding below
    // needs. Its children overlap, so the gradient row paints over the outline.
    BoxWithConstraints(modifier = modifier) {
        // With a 240dp maxWidth this is 60dp of end padding, so the image covers the first 180dp
        // of the track.
        val centerStopDp: Dp  = maxWidth / 4

        // Faint outline of the track
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(0x33000000),
                    shape = RoundedCornerShape(100)
                )
                .fillMaxSize()
        )
        // Gradient fill with the track image on top
        Row(
            modifier = Modifier
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFFFE487B), Color(0xFFFFD02B))
                    ),
                    shape = RoundedCornerShape(100)
                )
                .fillMaxWidth()
                .height(range),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image leaves the last quarter of the width free
            Image(
                painter = painterResource(R.drawable.seekbar_track),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = centerStopDp)
                    .fillMaxWidth()
                    .height(progressFraction),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
