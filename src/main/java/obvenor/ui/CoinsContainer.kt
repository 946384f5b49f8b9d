/*
 * Draws a pill-shaped bar of ten numbered circular slots and covers the first activeCount of them
 * with a coin image. Each slot takes an equal weight of the row width and is kept square, so slot
 * size follows the available width. An activeCount of zero or less leaves every slot showing only
 * its number. Values above ten cover all ten slots.
 */
package obvenor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ui.components.AutoScaleText
import goldenwheelui.R
import theme.contentPadding
import theme.slotBackground

/**
 * The value is packed ARGB, so its leading byte makes the fill partly transparent over whatever
 * lies behind the bar.
 */
private val FILL_COLOR = Color(0x9965492A)

@Composable
fun CoinsContainer(activeCount: Int, modifier: Modifier = Modifier) {

    // The background is applied before fillMaxWidth and padding, so the pill spans the full width
    // and the padding insets the slots inside it.
    Row(
        modifier = modifier
            .background(
                color = FILL_COLOR,
                shape = RoundedCornerShape(percent = 50)
            )
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // slots = 10: number 1..10
        (1..10).forEach { slot ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .background(slotBackground, CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                AutoScaleText(
                    text = AnnotatedString(slot.toString()),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
                // The coin is drawn after the number in the same Box, so it sits on top and hides
                // the digit. Slots count from 1, so an activeCount of 3 covers slots 1, 2 and 3.
                if (slot <= activeCount) {
                    Image(
                        painter = painterResource(R.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }
        }
    }
}
