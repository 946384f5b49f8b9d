/*
 * Provides two lobby button variants, filled and outlined. Both use one 12dp rounded shape,
 * stretch to full width and show their label uppercased, bold and in caption style. The filled
 * variant takes a full ButtonColors set plus a separate label colour. The outlined variant builds
 * a transparent background, its content colour and its border all from a single colour.
 */
package lobby.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * This shape is defined once at top level, so both variants keep matching corners.
 */
private val buttonShape = RoundedCornerShape(12.dp)

/**
 * Button in the Lobby screen.
 */
@Composable
public fun LobbyButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.OnPrimary(),
    colors: ButtonColors = ButtonDefaults.buttonColors()
) {
    // fillMaxWidth is added after the caller's modifier, so the button fills whatever width is
    // left once those modifiers apply. For example, caller padding of 16dp leaves the button the
    // full width minus 32dp.
    Button(
        onClick = onClick,
        shape = buttonShape,
        colors = colors,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The explicit colour overrides the content colour from the colors set, so the label takes
        // its colour from color alone.
        Text(
            text = text.uppercase(),
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.caption,
        )
    }
}


/**
 * Outlined button in the Lobby screen.
 */
@Composable
public fun OutlinedLobbyButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
) {
    // The border and the label share the same colour, and that colour defaults to the theme
    // surface.
    OutlinedButton(
        onClick = onClick,
        shape = buttonShape,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = color,
        ),
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, color),
        modifier = modifier.fillMaxWidth(),
    ) {
        // uppercase() ignores the locale, so "bet now" always becomes "BET NOW".
        Text(
            text = text.uppercase(),
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.caption,
        )
    }
}
