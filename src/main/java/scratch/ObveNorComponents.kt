/*
 * Builds a coin-progress card with a wheel graphic, plus two standalone coin labels. In
 * GwInfoContainer, enableBonusButton switches the background brush, the body content, the button
 * colours and the wheel together: when false it shows CoinsProgress and the spinning ObveNor
 * wheel, and when true it shows a free-coins message and the static PelsaLix image. The wheel is
 * drawn after the column inside the same Box, so it sits on top of the card content. GwFullCoins
 * and GwMissingCoins render bold label-style text in onAccent. The only state held is ObveNor's
 * infinite rotation transition.
 */
package scratch

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.melvedor.text.TextFormatter
import androidx.compose.material.ButtonDefaults
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import betresult.R
import obvenor.ui.CoinsContainer as CoinsProgress
import obvenor.GwBackgrounds
import kotlin.time.Duration.Companion.seconds

/**
 * Fixed size of the animated wheel; only ObveNor applies it, while PelsaLix keeps its
 * image's own size.
 */
private val wheelBoxWidth = 168.dp

/**
 * Paired with wheelBoxWidth in ObveNor's size call, so the animated wheel occupies a 168 by 150 dp
 * box.
 */
private val wheelBoxHeight = 150.dp

// The wheel is shifted to the left of the container's start edge.
private val wheelOffsetX = 90.dp

/**
 * Renders the card with a progress or message area, then an action button, and lets the caller
 * react to clicks through onGwButtonClicked.
 */
@Composable
fun GwInfoContainer(
    enableBonusButton: Boolean,
    onGwButtonClicked: () -> Unit,
    awardMonetaryCoins: Int,
    modifier: Modifier = Modifier
) {
    // TextFormatter takes an Android Context, which is read here from the composition.
    val context = LocalContext.current
    // The label depends on two flags: whether awardMonetaryCoins is at least 10 (9 gives false, 10
    // gives true) and whether the bonus is enabled.
    val buttonText = TextFormatter.formatUpperLabel(
        context,
        awardMonetaryCoins >= 10,
        enableBonusButton
    )
    // Padding comes before background, so the rounded shape is painted inset by contentPadding
    // from the caller's horizontal bounds.
    Box(
        modifier = modifier
            .padding(horizontal = AppDimens.contentPadding())
            .background(
                brush = if (enableBonusButton) GwBackgrounds.bonus() else GwBackgrounds.regular(),
                shape = RoundedCornerShape(AppDimens.cornerRadius())
            )
    ) {
        // The start padding differs from the end padding, and the start side is where the wheel is
        // aligned.
        Column(
            modifier = Modifier
                .padding(vertical = AppDimens.contentPadding())
                .padding(
                    start = AppDimens.contentStartPadding(),
                    end = AppDimens.contentPadding()
                )
        ) {
            // The count goes to the progress view only in the non-bonus state; the bonus state
            // ignores it here.
            if (!enableBonusButton) {
                CoinsProgress(awardMonetaryCoins)
            } else {
                // minLines = 2 reserves two lines of height even when the message is shorter.
                Text(
                    text = stringResource(obvenor.R.string.gw_free_coins),
                    color = AppColors.onSecondary(),
                    minLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(
                modifier = Modifier
                    .height(AppDimens.itemSpacing())
            )

            // The colour pair is swapped between states: bonus gives an accent background with
            // onAccent content, and the regular state gives the reverse.
            AppButton(
                onClick = {
                    onGwButtonClicked()
                },
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    if (enableBonusButton) AppColors.accent() else AppColors.onAccent(),
                    if (enableBonusButton) AppColors.onAccent() else AppColors.accent()
                )
            )
        }

        // CenterStart centres the wheel vertically on the start edge. The negative offset then
        // moves it 90 dp further toward the start without changing layout size, so the wheel can
        // extend past the card's edge.
        val wheelModifier = Modifier
            .align(Alignment.CenterStart)
            .offset(x = -wheelOffsetX)

        // The same flag that picks the body content also picks the wheel, so the two always match.
        if (enableBonusButton) {
            PelsaLix(wheelModifier)
        } else {
            ObveNor(wheelModifier)
        }
    }
}

/**
 * Static wheel that applies the caller's modifier unchanged, so the image keeps its intrinsic
 * size.
 */
@Composable
private fun PelsaLix(
    modifier: Modifier = Modifier
) {
        Image(
            painter = painterResource(R.drawable.gw_bonus_wheel),
            contentDescription = null,
            modifier = modifier
        )
}

@Composable
private fun ObveNor(
    modifier: Modifier = Modifier
) {
    // Each turn lasts 3000 ms with linear easing, giving a constant speed. Restart jumps from 360
    // back to 0, and the jump is invisible because both angles look the same.
    val rotationAnimSpec = infiniteRepeatable<Float>(
        animation = tween(3.seconds.inWholeMilliseconds.toInt(), easing = LinearEasing),
        repeatMode = RepeatMode.Restart
    )
    // The infinite transition is remembered across recompositions, and reading rotation.value
    // below recomposes the sectors image on every frame.
    val rotation = androidx.compose.animation.core.rememberInfiniteTransition(
        label = "gw_rotation"
    ).animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = rotationAnimSpec,
        label = "gw_sector_rotation"
    )

    // Shadowing keeps the caller's alignment and offset and appends the fixed wheel size.
    @Suppress("NAME_SHADOWING")
    val modifier = modifier
        .size(wheelBoxWidth, wheelBoxHeight)

    Box(
        modifier = modifier
    ) {
        // Only the sectors layer rotates.
        Image(
            painter = painterResource(R.drawable.gw_wheel_sectors),
            contentDescription = null,
            modifier = Modifier
                .rotate(rotation.value),
        )
        // The overlay is drawn later, so it stays fixed on top of the spinning sectors.
        Image(
            painter = painterResource(R.drawable.gw_wheel_overlay),
            contentDescription = null
        )
    }
}

@Composable
fun GwFullCoins(
    modifier: Modifier = Modifier
) {
    // fromHtml turns markup in the string resource into styled spans before display.
    val text = AnnotatedString.fromHtml(stringResource(R.string.gw_full_coins))
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.onAccent(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge
    )
}

@Composable
fun GwMissingCoins(
    missingCoins: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Builds the displayed count text from missingCoins, shown after the coin icon.
    val text = TextFormatter.formatRemaining(context, missingCoins)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.rowSpacing()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.gw_missing_coins),
            color = AppColors.onAccent(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        // Color.Unspecified disables tinting, so the coin keeps its own drawable colours.
        Icon(
            painter = painterResource(obvenor.R.drawable.ic_coin),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = text,
            color = AppColors.onAccent(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
