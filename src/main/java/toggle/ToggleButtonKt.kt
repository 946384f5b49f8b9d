/*
 * Draws one selectable exclusion-period option as a bordered row holding a radio button and the
 * period's text in upper case. Selection state comes from the caller, and both the row and the
 * radio button report a tap by passing the same ExclusionPeriod to onClick, so the caller decides
 * what becomes selected.
 */
package toggle

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.screen.ExclusionPeriod
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

@Composable
fun ToggleButton(exclusionPeriod: ExclusionPeriod, selected: Boolean, modifier: Modifier = Modifier, onClick: (ExclusionPeriod) -> Unit = {}) {
    // The border uses the primary colour when selected and white otherwise.
    val contentColor = if (selected) MaterialTheme.colors.primary else AppColors.white
    // Unselected labels keep the primary colour at 72% opacity, so they read dimmer than the
    // selected one.
    val textColor = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.primary.copy(alpha = .72f)

    Row(
        modifier = modifier
            .height(ButtonHeight)
            .border(width = BorderWidth, color = contentColor, shape = RoundedCornerShape(AppDimens.cornerRadius))
            .clickable { onClick(exclusionPeriod) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button has its own onClick, so a tap on it reports the period the same way a
        // tap on the row does.
        RadioButton(
            selected = selected,
            onClick = { onClick(exclusionPeriod) },
            modifier = Modifier
                .padding(AppDimens.small)
                .size(RadioButtonSize),
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = AppColors.white
            )
        )
        Text(
            text = exclusionPeriod.text.uppercase(),
            color = textColor,
            modifier = Modifier
                .padding(end = AppDimens.small),
            style = MaterialTheme.typography.button
        )
    }

}

private val RadioButtonSize = 24.dp
private val ButtonHeight = 40.dp
private val BorderWidth = 1.dp
