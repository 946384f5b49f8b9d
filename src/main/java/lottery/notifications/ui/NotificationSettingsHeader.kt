/*
 * Shows the header of the notification settings: a bold title, a spacer, and a MoreInfoToggle
 * whose body holds the header info text. The column animates its own size changes, so any change
 * in height from the toggle's content is animated rather than jumping.
 */
package lottery.notifications.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.push.StringIds
import app.ui.theme.AppDimens
import ui.components.MoreInfoToggle

@Composable
internal fun NotificationSettingsHeader(modifier: Modifier = Modifier) {
    // animateContentSize is applied after the caller's modifier, so it animates the column's
    // measured size inside any sizing the caller sets.
    Column(
        modifier = modifier.animateContentSize()
    ) {
        Text(
            text = stringResource(StringIds.NOTIFICATIONS_HEADER_TITLE),
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingLg))

        // Only the body is passed here, so every other behaviour comes from MoreInfoToggle's
        // defaults.
        MoreInfoToggle(
            body = { Text(text = stringResource(StringIds.NOTIFICATIONS_HEADER_INFO)) }
        )
    }
}
