/*
 * Draws a down-arrow icon that rotates to 180 degrees when expanded and back to 0 when collapsed,
 * animating the change. The target angle sits in remembered state, an effect keyed on expanded
 * sets it, and the animated value drives the rotate modifier.
 */
package ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import app.res2.DrawableIds

/**
 * Šipka rozbalení — mění rotation podle [expanded].
 */
@Composable
fun AnimatedChevron(
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    val rotation = remember { mutableFloatStateOf(0f) }
    val animation = animateFloatAsState(
        targetValue = rotation.floatValue,
        label = "chevron_rotation"
    )

    // The effect runs after composition, so an initially expanded arrow starts at 0 and animates
    // to 180.
    LaunchedEffect(expanded) {
        rotation.floatValue = if (expanded) 180f else 0f
    }

    Icon(
        painter = painterResource(id = DrawableIds.SHROT_DOWN),
        contentDescription = null,
        modifier = modifier.rotate(animation.value),
    )
}
