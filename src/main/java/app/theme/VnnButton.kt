/*
 * Draws a button as a drawable background, chosen by the enabled flag, with a full-size text
 * button laid over it. The label is upper-cased and styled from the Material theme. The FontWeight
 * parameter named color sets only the label's weight.
 */
package app.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.lottery.DrawableIds

@Composable
fun VnnButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: FontWeight = FontWeight.a(),
    enabled: Boolean = true
) {
    val backgroundResource = if (enabled) DrawableIds.buttonEnabled else DrawableIds.buttonDisabled
    Box(
        modifier = modifier
    ) {
        // The background is decorative, so it has no content description.
        Image(
            painter = painterResource(id = backgroundResource),
            contentDescription = null,
            contentScale = ContentScale.b()
        )

        // matchParentSize stretches the button over the Box without adding to the Box's measured
        // size, so the image and the modifier set the button's bounds.
        TextButton(
            modifier = Modifier.matchParentSize(),
            onClick = onClick
        ) {
            Text(
                text = text.uppercase(),
                style = MaterialTheme.typography.c(),
                color = MaterialTheme.colorScheme.l(),
                textAlign = TextAlign.a(),
                fontWeight = color
            )
        }
    }
}
