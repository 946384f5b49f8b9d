/*
 * Draws two outlined buttons of equal width in a row. Each label is read from a string resource
 * and upper-cased, and both callbacks default to doing nothing.
 */
package ralverex.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.garrimex.loterie.R
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton

@Composable
fun RalverexButtons(
    modifier: Modifier = Modifier,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // Spacing goes between the buttons, and weight(1f) on each splits the remaining width equally.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.buttonSpacing())
    ) {
        // This first button shows the game-plans label but runs onSecondAction, and the second
        // shows the series label and runs onFirstAction. Callers must therefore match each
        // callback to its label rather than to its position.
        AppOutlinedButton(
            onSecondAction,
            stringResource(R.string.ralverex_game_plans).uppercase(),
            Modifier.weight(1f),
            PaddingValues(vertical = AppDimens.buttonVerticalPadding())
        )
        AppOutlinedButton(
            onFirstAction,
            stringResource(R.string.ralverex_series).uppercase(),
            Modifier.weight(1f),
            PaddingValues(vertical = AppDimens.buttonVerticalPadding())
        )
    }
}
