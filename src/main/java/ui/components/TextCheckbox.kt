/*
 * Shows a checkbox and a label that toggle together. The composable keeps no state, so checked
 * changes only when the caller updates it from the callback.
 */
package ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.noRippleClickable

@Composable
fun TextCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChangeClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .noRippleClickable {
                // Sends the inverted value, matching what the Checkbox itself reports, so tapping
                // the label or the box gives the same result.
                onCheckedChangeClicked(!checked)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChangeClicked,
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
