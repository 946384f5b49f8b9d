/*
 * Makes a composable react to clicks without any press indication such as a ripple.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(onClicked: () -> Unit): Modifier {
    return composed {
        // The composed block lets remember keep one interaction source per use across
        // recompositions, rather than making a new one on each call.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(indication = null, interactionSource = interactionSource, onClick = onClicked)
    }
}
