package web

import app.config.provider.LobbyNavigator
import cz.garrimex.loterie.core.website.UrlWithHeaders

/** Opens the page through the host's web screen: in the app, or handed on to the browser when [openExternally]. */
fun LobbyNavigator.openWebUrl(url: UrlWithHeaders, openExternally: Boolean) = openWebsite(url, inApp = !openExternally)
