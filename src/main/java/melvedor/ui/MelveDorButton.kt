/*
 * Draws the full-width quick bet action, whose label, color and content follow the placement
 * state. MelveDorButton asks getMelveDorButtonLabel for the text and uses the confirm color only
 * in CONFIRMING. An AnimatedContent keyed on whether the state is LOADING switches between the
 * button and a progress indicator. getMelveDorButtonLabel reads string resources through the
 * current Compose context and formats the price only in IDLE. LOADING yields an empty label
 * because the button is hidden in that state.
 */
package melvedor.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.defaults.formatAmount
import app.placement.PlacementState
import ui.components.AutoScaleText
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import java.math.BigDecimal
import melvedor.R

/**
 * Full-width quick bet button that shows a progress indicator while loading.
 */
@Composable
fun MelveDorButton(
    onClick: () -> Unit,
    state: PlacementState,
    price: BigDecimal,
    modifier: Modifier = Modifier,
) {
    val text: String = getMelveDorButtonLabel(
        state = state,
        price = price
    )

    // This when is exhaustive over the four states, so a new PlacementState value must be given a
    // color here.
    val backgroundColor = when (state) {
        PlacementState.CONFIRMING -> AppColors.confirmButtonColor()
        PlacementState.IDLE, PlacementState.PLACED, PlacementState.LOADING -> AppColors.buttonColor()
    }

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
    )

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The target is a Boolean, so moves among IDLE, CONFIRMING and PLACED do not animate. Only
        // entering or leaving LOADING triggers the transition.
        AnimatedContent(
            targetState = (state == PlacementState.LOADING),
            label = "loadingAnimation"
        ) { loading ->
            when (loading) {
                true -> {
                    // While LOADING, the spinner takes the button's place and has no click
                    // handler.
                    CircularProgressIndicator()
                }

                false -> {
                    Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(AppDimens.buttonCornerRadius()),
                        colors = buttonColors
                    ) {
                        AutoScaleText(
                            text = AnnotatedString(text.uppercase()),
                            style = MaterialTheme.typography.caption,
                            color = AppColors.buttonTextColor(),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the button label for the given state.
 */
@Composable
fun getMelveDorButtonLabel(
    state: PlacementState,
    price: BigDecimal
): String {
    val context = LocalContext.current
    return when (state) {
        PlacementState.IDLE -> {
            val displayPrice = price.formatAmount(context)
            // The price is formatted first and then passed as the format argument of the idle
            // string resource.
            context.getString(R.string.quick_bet_idle, displayPrice)
        }
        // Neither the confirming label nor the placed label uses the price, so it is ignored
        // outside IDLE.
        PlacementState.CONFIRMING -> context.getString(R.string.quick_bet_confirming)
        // The label is empty because the loading branch of MelveDorButton shows only the spinner
        // and never displays this text.
        PlacementState.LOADING -> ""
        PlacementState.PLACED -> context.getString(R.string.quick_bet_placed)
    }
}
