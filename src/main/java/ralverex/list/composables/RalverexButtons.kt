package ralverex.list.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ralverex.StringResources
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton

/**
 * Both callbacks default to no-op, so either button can be left unwired.
 */
@Composable
fun RalverexButtons(
    modifier: Modifier = Modifier,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.buttonSpacing())
    ) {
        // The second action is placed first, so swapping these calls swaps the on-screen order.
        // Both weigh 1f and split the row equally.
        AppOutlinedButton(
            onSecondAction,
            stringResource(StringResources.secondActionLabel).uppercase(),
            Modifier.weight(1f),
            PaddingValues(vertical = AppDimens.buttonVerticalPadding())
        )
        AppOutlinedButton(
            onFirstAction,
            stringResource(StringResources.firstActionLabel).uppercase(),
            Modifier.weight(1f),
            PaddingValues(vertical = AppDimens.buttonVerticalPadding())
        )
    }
}
