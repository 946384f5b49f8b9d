package app.melvedor

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.defaults.format
import app.navigation3.StringIds
import app.placement.PlacementState
import java.math.BigDecimal

/**
 * A quick bet's button text: its price while idle, the confirmation once tapped (as Button.setButtonState
 * labels the same states).
 */
@Composable
fun PlacementState.betButtonLabel(price: BigDecimal): String = when (this) {
    PlacementState.IDLE -> stringResource(StringIds.priceLabel, price.format(LocalContext.current))
    else -> stringResource(StringIds.confirmingLabel)
}
