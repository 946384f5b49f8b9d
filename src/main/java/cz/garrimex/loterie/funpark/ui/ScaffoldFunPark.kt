package cz.garrimex.loterie.funpark.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cz.garrimex.loterie.R
import cz.garrimex.loterie.core.website.UrlWithHeaders

/** What the fun park shows: its page's request (null until it is built) and whether the page can go back. */
data class ScaffoldFunParkUiState(
    val webRequest: WebRequest? = null,
    val canGoBack: Boolean = false,
) {
    /** The page with its headers; shouldReload asks the shown page to load it again. */
    data class WebRequest(val urlRequest: UrlWithHeaders, val shouldReload: Boolean = false)
}

/** The fun park: a bar with the page's back and forward buttons over the page (once its request is built). */
@Composable
fun ScaffoldFunPark(
    state: ScaffoldFunParkUiState,
    contentWebView: @Composable (ScaffoldFunParkUiState.WebRequest) -> Unit,
    canGoBack: () -> Unit,
    canGoForward: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = "") },
            actions = {
                IconButton(onClick = canGoBack, enabled = state.canGoBack) {
                    Icon(painterResource(R.drawable.ic_back_web_24dp), contentDescription = stringResource(R.string.renverio_web_back))
                }
                IconButton(onClick = canGoForward) {
                    Icon(painterResource(R.drawable.ic_forwad_web_24dp), contentDescription = stringResource(R.string.renverio_web_forward))
                }
            },
        )
        state.webRequest?.let { contentWebView(it) }
    }
}
