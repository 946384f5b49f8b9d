/*
 * Draws an 80 by 36 dp pill-shaped promo button. When tapped, it swaps its label and close icon
 * for a checkmark and a second label, runs the caller's onClick after a pause, and then swaps
 * back. One remembered Boolean drives all of it: a tap sets it to false, every AnimatedVisibility
 * reads it to decide which pair of children to show, and a LaunchedEffect keyed on it schedules
 * the callback and the reset. All animations share one 500 ms tween.
 */
package tellato

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import palette.ColorIds
import app.ui.theme.AppDimens
import theme.AppTypography

private val buttonWidth = 80.dp

private val buttonHeight = 36.dp

/**
 * Serves both as the duration of every animation and as each pause in the effect, so changing it
 * retimes both together.
 */
private val delay = 500.toDuration(DurationUnit.MILLISECONDS)

@Composable
fun PromoButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // True shows the label and close icon; false shows the checkmark and the confirmation label.
    val isShown = remember { mutableStateOf(true) }
    val density = LocalDensity.current
    // Once dismissed: wait, fire the click, then show the button again.
    LaunchedEffect(isShown.isShown) {
        if (isShown.isShown) return@LaunchedEffect
        // The two pauses total 1000 ms. The first lasts as long as the 500 ms swap animation, and
        // the second holds the finished checkmark, so onClick runs about a second after the tap.
        delay(delay)
        delay(delay)
        onClick()
        // The checkmark stays for two more seconds before the state flips back and the original
        // content fades in.
        delay(2.toDuration(DurationUnit.SECONDS))
        isShown.isShown = true
    }
    Box(
        modifier = modifier
            .size(buttonWidth, buttonHeight)
            .background(colorResource(ColorIds.promoButtonBackground), RoundedCornerShape(100))
            .clip(RoundedCornerShape(100))
            .clickable(onClick = isShown::dismiss),
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(
            visible = isShown.isShown,
            enter = fadeIn(animationSpec = animationSpec()),
            exit = slideOutHorizontally(
                animationSpec = animationSpec(),
                targetOffsetX = { density.slideInOffset }
            )
        ) {
            Text(
                text = "global.emptyPromo",
                style = AppTypography.regularSmall,
                color = colorResource(ColorIds.promoButtonContent)
            )
        }
        AnimatedVisibility(
            visible = isShown.isShown,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.endPadding()),
            enter = fadeIn(animationSpec = animationSpec()),
            exit = slideOutHorizontally(
                animationSpec = animationSpec(),
                targetOffsetX = { density.slideInOffset }
            )
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_promo_button_09),
                contentDescription = "Close",
                tint = colorResource(ColorIds.promoButtonContent)
            )
        }
        // Enters from one button width to the left, so it seems to follow the outgoing content
        // rightward.
        AnimatedVisibility(
            visible = isShown.isShown.not(),
            enter = slideInHorizontally(
                animationSpec = animationSpec(),
                initialOffsetX = { density.slideOutOffset }
            ),
            exit = fadeOut(animationSpec = animationSpec())
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_promo_button_checkmark),
                contentDescription = "Done",
                tint = colorResource(ColorIds.promoButtonContent)
            )
        }
        AnimatedVisibility(
            visible = !isShown.isShown,
            modifier = Modifier,
            enter = slideInVertically(
                animationSpec = animationSpec(),
                initialOffsetY = { density.slideOffsetY }
            ),
            exit = fadeOut(animationSpec = animationSpec()),
        ) {
            Text(
                text = "infoLinkPromo.itemPromo",
                style = AppTypography.regularSmall,
                color = colorResource(ColorIds.promoButtonContent)
            )
        }
    }
}

/**
 * Gives the negative button width in pixels; at density 2, the 80 dp width becomes -160.
 */
private val Density.slideOutOffset
    get() = -buttonWidth.roundToPx()

private val Density.slideInOffset
    get() = buttonWidth.roundToPx()

private val Density.slideOffsetY
    get() = buttonHeight.roundToPx()

/**
 * Passed to clickable as a bound reference, so each tap only sets the state to false.
 */
private fun MutableState<Boolean>.dismiss() {
    isShown = false
}

private var MutableState<Boolean>.isShown
    get() = value
    set(isShown) {
        value = isShown
    }

/**
 * Generic so that one tween can serve fade specs on Float and slide specs on IntOffset.
 */
private fun <T> animationSpec(): TweenSpec<T> =
    tween(
        durationMillis = delay.inWholeMilliseconds.toInt(),
        easing = FastOutSlowInEasing
    )
