/*
 * Draws a Material text button whose label takes the button text style from the surrounding
 * MaterialTheme and uses the given colour.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dialog's text button: its label in the given colour. */
@Composable
fun garrimexTextButton(onClick: () -> Unit, text: String, color: Color, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        // An explicit colour here overrides the style's colour unless it is Color.Unspecified.
        Text(text = text, color = color, style = MaterialTheme.typography.button)
    }
}
