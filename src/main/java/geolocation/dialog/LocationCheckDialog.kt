/*
 * Draws a location check card whose animation, title, title colour, body and button visibility all
 * come from one LocationCheckScreenType through LocationCheckFormatter. The caller owns the type
 * and the two click handlers: the primary handler receives the type shown when it was tapped, and
 * the secondary one gets no argument. Changing the type recomposes the card, and AnimatedContent
 * animates the switch between animations.
 */
package geolocation.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import animation2.entryAndLoopLottieAnimation
import animation2.simpleLottieAnimation
import app.ui.theme.AppDimens
import app.ui.theme.AppButton as appButton
import app.ui.theme.AppTextButton as appTextButton
import geolocation.LocationCheckAnimations
import geolocation.LocationCheckStrings

/**
 * Maps each screen type to an animation call. LOCATION_VALID gets the valid animation, and the
 * four failure-like types share the fail animation. WAITING passes both an entry and a loop
 * resource to entryAndLoopLottieAnimation.
 */
@Composable
private fun LocationCheckAnimation(type: LocationCheckScreenType) {
    AnimatedContent(
        targetState = type,
        label = "",
        content = {
            when (it) {
                // Branch on the lambda's state, not on type, so while a transition runs the
                // outgoing content keeps rendering the previous type's animation instead of
                // switching early.
                LocationCheckScreenType.LOCATION_VALID -> simpleLottieAnimation(LocationCheckAnimations.VALID)
                LocationCheckScreenType.LOCATION_CHECK_FAIL,
                LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
                LocationCheckScreenType.LOCATION_INVALID,
                LocationCheckScreenType.LOCATION_UNAVAILABLE -> simpleLottieAnimation(LocationCheckAnimations.FAIL)
                LocationCheckScreenType.WAITING -> entryAndLoopLottieAnimation(LocationCheckAnimations.WAITING_ENTRY, LocationCheckAnimations.WAITING_LOOP)
            }
        }
    )
}

/**
 * The modifier applies only to the outer Surface; the inner column always fills the Surface's
 * width and centres its children horizontally.
 */
@Composable
fun LocationCheckScreen(
    type: LocationCheckScreenType,
    onPrimaryButtonClick: (LocationCheckScreenType) -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = AppDimens.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LocationCheckAnimation(type)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.itemSpacing()),
                text = LocationCheckFormatter.getTitle(type),
                color = LocationCheckFormatter.getTitleColor(type),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.itemSpacing()),
                text = LocationCheckFormatter.getBody(type),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // The lambda captures type from this composition, so a tap reports the type currently
            // displayed. Kotlin's uppercase() is locale-invariant, so the title is upper-cased the
            // same way on every device locale.
            if (LocationCheckFormatter.isPrimaryButtonVisible(type)) {
                appButton(
                    onClick = { onPrimaryButtonClick.invoke(type) },
                    text = LocationCheckFormatter.getPrimaryButtonTitle(type).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .width(AppDimens.buttonSize())
                        .padding(top = AppDimens.itemSpacing())
                )
            }
            // Only this button's visibility depends on type, not its label, unlike the primary
            // button. It also uses buttonSpacing rather than itemSpacing above it.
            if (LocationCheckFormatter.isSecondaryButtonVisible(type)) {
                appTextButton(
                    onClick = onSecondaryButtonClick,
                    text = stringResource(LocationCheckStrings.secondaryButtonLabel).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .width(AppDimens.buttonSize())
                        .padding(top = AppDimens.buttonSpacing())
                )
            }
        }
    }
}
