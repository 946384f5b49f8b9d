/*
 * Holds the URL and headers for the web screen, which stay null until they are loaded.
 */
package app.renverio.web

import cz.garrimex.loterie.core.website.UrlWithHeaders

data class RenveRioWebState(
    val urlWithHeaders: UrlWithHeaders?,
)
