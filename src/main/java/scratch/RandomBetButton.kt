/*
 * Shows the bet action for a given PlacementState. IDLE uses accent colours, and other non-loading
 * states use secondary colours. LOADING replaces the button with a horizontally centred progress
 * indicator, which relies on the ColumnScope receiver.
 */
package scratch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.melvedor.betButtonLabel
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import java.math.BigDecimal
import app.placement.PlacementState
import ui.components.CircularProgress as LoadingIndicator

@Composable
fun ColumnScope.RandomBetButton(
    onClick: () -> Unit,
    betAmount: BigDecimal,
    betState: PlacementState,
    modifier: Modifier = Modifier
) {
    // The label comes from the state and the amount, and it is uppercased only when passed to the
    // button.
    val text = betState.betButtonLabel(betAmount)
    val buttonColors = if (betState == PlacementState.IDLE) ButtonDefaults.buttonColors(
        backgroundColor = AppColors.accent(),
        contentColor = AppColors.onAccent()
    ) else ButtonDefaults.buttonColors(
        backgroundColor = AppColors.secondary(),
        contentColor = AppColors.onSecondary()
    )

    if (betState != PlacementState.LOADING) {
        AppButton(
            onClick = { onClick() },
            text = text.uppercase(),
            modifier = modifier,
            colors = buttonColors
        )
    } else {
        LoadingIndicator(Modifier.align(Alignment.CenterHorizontally))
    }
}
