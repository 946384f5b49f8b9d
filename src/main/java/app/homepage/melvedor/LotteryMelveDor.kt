/*
 * Draws a lottery tile's quick-bet panel whose content is picked from a PlacementState that the
 * caller owns and changes. The state and the tap callback both come in from outside. The code here
 * only reads the state and forwards taps through onClick. The details side stacks the header, the
 * info lines and an action area that the state selects. The placed side is a fixed confirmation
 * that does not depend on the bet at all.
 */
package app.homepage.melvedor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.placement.PlacementState
import app.ui.theme.AppAutoSizeButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import homeres.HomepageDrawables
import homeres.HomepageStrings
import java.util.Locale
import lottery.melvedor.MelveDorDefaultItem
import melvedor.ui.getMelveDorButtonLabel
import ui.components.AutoScaleText
import ui.components.CircularProgress

/**
 * Top and bottom colours of the placed confirmation's vertical gradient; verticalGradient runs the
 * first colour at the top to the last at the bottom.
 */
private val placedGradientStart = Color(0xFF00A838)
private val placedGradientEnd = Color(0xFF078546)

/**
 * The quick-bet panel of a tall lottery tile: the bet's header, its texts as bullet rows and the
 * bet button (a spinner while placing); once placed, a green confirmation. Both sides share the
 * rounded clip; only the details blur the tile image behind them (hazeState).
 */
@Composable
fun LotteryMelveDor(
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Only PLACED switches content; IDLE, CONFIRMING and LOADING stay on the details side.
    AnimatedContent(
        targetState = melveDorState == PlacementState.PLACED,
        modifier = modifier.clip(RoundedCornerShape(AppDimens.cornerRadius())),
        label = "placement_animation",
    ) { isPlaced ->
        if (isPlaced) {
            // Takes no arguments, so every placed bet shows the same image and text whatever the
            // item was.
            MelveDorPlaced()
        } else {
            // The haze modifier is a fresh chain, not the caller's modifier, which already went to
            // the clip above. MelveDorDetails puts it ahead of its own padding, so the blur covers
            // the whole details area, padding included.
            MelveDorDetails(melveDor, melveDorState, onClick, Modifier.hazeEffect(hazeState))
        }
    }
}

/**
 * The end padding is applied before size, so the gap to the text lies outside the 4dp square, and
 * the background drawn after size colours only the 4dp dot.
 */
@Composable
private fun BulletPoint(modifier: Modifier = Modifier) {
    Box(
        modifier
            .padding(end = AppDimens.spacingSmall())
            .size(4.dp)
            .background(AppColors.textPrimary().copy(alpha = 0.32f), RoundedCornerShape(1.dp)),
    )
}

@Composable
private fun MelveDorButton(
    onClick: () -> Unit,
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    modifier: Modifier = Modifier,
) {
    // Locale.ROOT keeps the uppercasing the same on every device, so a language such as Turkish
    // cannot turn an i into a dotted capital.
    val buttonText = getMelveDorButtonLabel(melveDorState, melveDor.totalPrice).uppercase(Locale.ROOT)
    // Only IDLE and CONFIRMING reach here: CONFIRMING gets the confirm colour.
    val buttonColors = if (melveDorState == PlacementState.IDLE) {
        // IDLE uses the theme's primary pair.
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        // CONFIRMING changes only the background, keeping onPrimary for the label so the two
        // states differ by colour alone.
        ButtonDefaults.buttonColors(
            backgroundColor = AppColors.confirmColor(),
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    }
    // The label keeps to one line, smaller where the tile is narrow, as the lottery detail's quick-bet button's does.
    AppAutoSizeButton(onClick = onClick, text = buttonText, modifier = modifier, colors = buttonColors)
}

@Composable
private fun MelveDorDetails(
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes before fillMaxSize, so the column fills what is left inside the insets,
    // with a larger inset at the bottom than at the top.
    Column(
        modifier = modifier
            .padding(horizontal = AppDimens.spacingMedium())
            .padding(top = AppDimens.spacingMedium(), bottom = AppDimens.spacingLarge())
            .fillMaxSize(),
    ) {
        AutoScaleText(
            text = AnnotatedString(melveDor.header),
            style = MaterialTheme.typography.titleMedium,
            color = AppColors.textPrimary(),
        )
        // This spacer and the one after the info rows take equal weight and split the leftover
        // height between them. The header stays at the top, the action area at the bottom, and the
        // info rows sit centred between them.
        Spacer(Modifier.weight(1f))
        // There is one bullet row per info string; an empty list leaves only the header, the two
        // spacers and the action area.
        for (line in melveDor.infos) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                BulletPoint()
                AutoScaleText(
                    text = AnnotatedString(line),
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.textPrimary(),
                )
            }
        }
        Spacer(Modifier.weight(1f))
        when (melveDorState) {
            PlacementState.IDLE, PlacementState.CONFIRMING ->
                MelveDorButton(onClick, melveDor, melveDorState, Modifier.fillMaxWidth())
            // While placing, a 24dp spinner centred in the column replaces the button, so no tap
            // can reach onClick until the state leaves LOADING.
            PlacementState.LOADING ->
                CircularProgress(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(AppDimens.spacingMedium())
                        .size(24.dp),
                )
            // The outgoing details can still see PLACED while the content switches: nothing shows.
            PlacementState.PLACED -> Unit
        }
    }
}

@Composable
private fun MelveDorPlaced() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(placedGradientStart, placedGradientEnd))),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall(), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description makes the image decorative for accessibility; the text below carries
        // the message.
        Image(painterResource(HomepageDrawables.melveDorPlaced), contentDescription = null)
        Text(
            text = stringResource(HomepageStrings.melveDorPlaced),
            color = AppColors.textOnAccent(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
