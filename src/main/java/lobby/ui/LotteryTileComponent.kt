/*
 * Draws one lottery tile: a cropped remote image with a column of text stacked over it, and taps
 * sent to onLotteryClicked. The countdown state picks both the status icon and the status line,
 * and the status line and description are parsed as HTML before display. The subtitle comes from
 * the lottery tag and the current context.
 */
package lobby.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import app.R
import app.betting.types.CountdownState
import app.ui.theme.AppDimens
import app.compose.coil.AsyncImageWithPreview
import app.ui.theme.AppColors
import androidx.compose.material.MaterialTheme
import ui.components.AutoScaleText
import cz.garrimex.loterie.lottery.LotteryTag
import app.lottery.util2.getLotteryTagSubtitle

@Composable
fun LotteryTileComponent(lottery: LotteryTag, imageUrl: String, state: CountdownState, description: String, onLotteryClicked: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // Only the Drawing state gets its own icon; Countdown and Unknown both show ic_unknown.
    val icon = if (state is CountdownState.Drawing) R.drawable.ic_drawing else R.drawable.ic_unknown
    // Clipping before clickable keeps the ripple and touch area inside the rounded corners.
    Box(modifier = modifier
        .clip(RoundedCornerShape(AppDimens.corner))
        .clickable(onClick = onLotteryClicked), contentAlignment = Alignment.Center) {
        // Box draws children in order, so the image is the background and the column is drawn over
        // it.
        AsyncImageWithPreview(imageUrl, contentDescription = null, contentScale = ContentScale.Crop)
        Column(modifier = Modifier.padding(AppDimens.large), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
            // A Countdown shows its timeLeft text as given, while Drawing and Unknown show
            // localized strings; every branch is later parsed as HTML.
            val countdown = when (state) {
                is CountdownState.Countdown -> state.timeLeft
                CountdownState.Drawing -> stringResource(R.string.lottery_drawing)
                is CountdownState.Unknown -> stringResource(R.string.lottery_unknown)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
                Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(AppDimens.small))
                // animateContentSize animates the size change when the status text gets longer or
                // shorter, for example when a countdown turns into the drawing label.
                AutoScaleText(
                    AnnotatedString.fromHtml(countdown), modifier = Modifier.animateContentSize(), style = MaterialTheme.typography.h6,
                    color = AppColors.primaryText
                )
            }
            // The weighted spacer takes any height the column has left, pushing the subtitle and
            // description below it toward the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                lottery.getLotteryTagSubtitle(context),
                color = AppColors.primaryText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
            // The description is parsed as HTML, so any markup in it shows as styling instead of
            // raw tags.
            Text(
                AnnotatedString.fromHtml(description),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
