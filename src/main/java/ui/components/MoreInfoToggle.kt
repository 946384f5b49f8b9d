/*
 * A collapsible "more info" section: a tap anywhere in the column flips a remembered flag, and the
 * body is composed only while that flag is set. The flag lives in plain remember, so it resets
 * when this leaves composition or the activity is recreated.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res2.R

@Composable
fun MoreInfoToggle(
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit
) {
    // Passing null indication with this source means taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val expanded = remember { mutableStateOf(false) }
    // Clickable is applied before the caller's modifier, so any padding the caller adds still
    // falls inside the tap area.
    Column(modifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // The expanded body is inside the clickable column, so tapping it collapses the
            // section again.
            expanded.value = !expanded.value
        }
        .then(modifier)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.more_info),
                style = MaterialTheme.typography.bodyLarge
            )
            AnimatedChevron(expanded.value)
        }
        // While collapsed, the body leaves composition and loses any state it remembered.
        if (expanded.value) {
            body()
        }
    }
}
