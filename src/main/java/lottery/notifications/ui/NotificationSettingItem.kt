/*
 * Shows a text label beside a switch on a rounded card background. It holds no state of its own:
 * it shows `checked` and passes each toggle to `onCheckChanged`, so the caller must store the new
 * value for the switch to move.
 */
package lottery.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

@Composable
internal fun NotificationSwitchItem(
    text: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(AppDimens.radiusLg),
    enabled: Boolean = true
) {
    // The caller's modifier comes first, so its size and spacing wrap the whole card. The
    // background is drawn before the horizontal padding, so the card colour also fills that
    // padding.
    Row(
        modifier = modifier
            .background(AppColors.cardBg(), shape)
            .padding(horizontal = AppDimens.spacingXl)
            .clip(shape)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is the only weighted child. The Switch is measured first, and the label gets
        // all the width that is left, so a long label wraps instead of pushing the switch off the
        // row.
        Text(
            text = text,
            style = MaterialTheme.typography.body2,
            modifier = Modifier.weight(0.7f)
        )
        // When `enabled` is false the switch still shows `checked` but does not respond to taps.
        Switch(
            checked = checked,
            onCheckedChange = onCheckChanged,
            enabled = enabled
        )
    }
}
