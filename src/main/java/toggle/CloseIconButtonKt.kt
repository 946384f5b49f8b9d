/*
 * Small Compose pieces for dialogs: a close button drawn as a cross icon, and a fixed vertical gap
 * taken from the theme's large spacing.
 */
package toggle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R

/** The dialogs' close control: a cross. */
@Composable
fun CloseIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The content description comes from a string resource so that screen readers announce the
        // cross as a close action.
        Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.panic_close))
    }
}

/** The gap between a dialog's text and its buttons. */
@Composable
fun Spacer2() {
    // Only a height is set, so the gap adds no width to its row or column.
    Spacer(Modifier.height(AppDimens.spacingLarge))
}
