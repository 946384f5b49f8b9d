/*
 * Shows a web page under a top bar. The bar's left slot closes the sheet, and its right slot moves
 * the page back and forward. The caller supplies the page and all three actions, so this layout
 * keeps no navigation state of its own.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cz.garrimex.loterie.R

/**
 * A web page in a bottom sheet: a bar with the close button and the page's back and forward buttons over the page.
 */
@Composable
fun WebBottomSheetScaffold(
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxWidth is chained onto the caller's modifier, so the sheet stays full width whatever
    // that modifier sets; the bar is placed first, so the page always comes below it.
    Column(modifier = modifier.fillMaxWidth()) {
        // The title slot holds an empty text, so the bar shows only its three icons.
        TopAppBar(
            title = { Text(text = "") },
            navigationIcon = {
                IconButton(onClick = onCloseClick) {
                    // The content description comes from resources, so screen readers announce the
                    // close button in the app's language.
                    Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.web_sheet_close))
                }
            },
            actions = {
                IconButton(onClick = onBackClick) {
                    // Back comes before forward in the actions row, so it is laid out to the
                    // forward button's left.
                    Icon(painterResource(R.drawable.ic_back_web_24dp), contentDescription = stringResource(R.string.renverio_web_back))
                }
                IconButton(onClick = onForwardClick) {
                    Icon(painterResource(R.drawable.ic_forwad_web_24dp), contentDescription = stringResource(R.string.renverio_web_forward))
                }
            },
        )
        // The page is composed in the column's scope, so the caller can size it under the bar with
        // ColumnScope modifiers such as weight.
        content()
    }
}
