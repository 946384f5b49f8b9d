package analytics

import app.errors2.ProductProvider
import app.screen.ScreenData
import app.screen.ScreenRoute

/**
 * A screen tracked under its own name: the name followed by the postfix, of the given route (the date game's skins).
 */
data class TrackingScreen(
    private val name: String,
    private val postfix: String,
    private val type: ScreenRoute,
) : ProductProvider {

    override val product: ScreenData get() = ScreenData(type = type, screenName = name + postfix)
}
