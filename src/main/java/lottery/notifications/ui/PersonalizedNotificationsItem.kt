/*
 * Shows the personalized-notifications section: a title above a card that holds a switch row and,
 * in some cases, an info toggle. `personalized` drives three things at once: the switch label
 * text, whether the switch can be used, and whether the info toggle is shown. `checked` only sets
 * the switch position, so a checked switch can still appear disabled. Changes are passed to
 * `onCheckChanged`, and the caller must feed the new value back.
 */
package lottery.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.push.StringIds
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import ui.components.MoreInfoToggle

@Composable
internal fun PersonalizedNotificationsItem(
    checked: Boolean,
    personalized: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(StringIds.NOTIFICATIONS_PERSONALIZED_TITLE),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.padding(
                horizontal = AppDimens.spacingLg
            ),
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingLg))

        // This column draws the rounded card. The switch row inside uses RectangleShape, so its
        // own background fills a plain rectangle within this card.
        Column(
            modifier = Modifier
                .background(
                    color = AppColors.cardBg(),
                    shape = RoundedCornerShape(AppDimens.radiusLg)
                )
                .padding(vertical = AppDimens.spacingXl)
        ) {
            // The row's top padding adds to the card's vertical padding, so the gap above the
            // switch is twice spacingXl. When `personalized` is false, the OFF label is shown and
            // the switch is disabled.
            NotificationSwitchItem(
                text = stringResource(
                    if (personalized)
                        StringIds.NOTIFICATIONS_PERSONALIZED_SWITCH_ON
                    else
                        StringIds.NOTIFICATIONS_PERSONALIZED_SWITCH_OFF
                ),
                checked = checked,
                onCheckChanged = onCheckChanged,
                modifier = Modifier
                    .padding(top = AppDimens.spacingXl),
                shape = RectangleShape,
                enabled = personalized
            )

            Spacer(modifier = Modifier.height(AppDimens.spacingLg))

            // The info toggle is only composed when `personalized` is true. The spacer above it
            // stays in both cases, so the card's bottom gap is spacingLg plus spacingXl either
            // way.
            if (personalized) {
                MoreInfoToggle(
                    modifier = Modifier.padding(horizontal = AppDimens.spacingXl),
                    body = { Text(text = stringResource(StringIds.NOTIFICATIONS_PERSONALIZED_INFO)) }
                )
            }
        }
    }
}
