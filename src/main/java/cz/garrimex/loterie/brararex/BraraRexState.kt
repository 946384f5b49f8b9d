/*
 * Screen state: Loading until the view model supplies the URL, its headers and the userHasChanged
 * flag.
 */
package cz.garrimex.loterie.brararex

import cz.garrimex.loterie.core.website.UrlWithHeaders

internal sealed interface BraraRexState {

    data object Loading : BraraRexState

    data class Content(val urlWithHeaders: UrlWithHeaders, val userHasChanged: Boolean) : BraraRexState
}
