/*
 * Shows the winning-bets notification section: a padded title, a spacer, and a
 * NotificationSwitchItem. `enabled` chooses both the switch label and whether the switch can be
 * used, while `checked` only sets its position. The composable holds no state, and changes reach
 * the caller through `onCheckChanged`.
 */
package lottery.notifications.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.push.StringIds
import app.ui.theme.AppDimens

@Composable
internal fun WiningBetsNotification(
    checked: Boolean,
    enabled: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(StringIds.NOTIFICATIONS_WINNING_BETS_TITLE),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .padding(horizontal = AppDimens.spacingLg)
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingLg))

        // No modifier or shape is passed, so the row keeps its default rounded card shape. For
        // example, with enabled false the OFF label is shown and the switch ignores taps but still
        // shows `checked`.
        NotificationSwitchItem(
            text = stringResource(
                if (enabled)
                    StringIds.NOTIFICATIONS_WINNING_BETS_SWITCH_ON
                else
                    StringIds.NOTIFICATIONS_WINNING_BETS_SWITCH_OFF
            ),
            checked = checked,
            onCheckChanged = onCheckChanged,
            enabled = enabled
        )
    }
}
