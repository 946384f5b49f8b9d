package widget

import android.net.Uri

/**
 * Builds the address that opens a game's page from a widget.
 */
interface WidgetLinkAdapter {
    suspend fun createLink(game: String, url: String): Uri
}
