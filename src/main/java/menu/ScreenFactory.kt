/*
 * Top-level helpers: one builds a click analytics event from a menu action, and the other supplies
 * the game-detail screen provider.
 */
package menu

import analytics.events.GenericEvent
import app.errors2.ProductProvider
import app.screen.ScreenRoute

fun clickEvent(button: MenuAction): GenericEvent {
    // Only the action's value changes between events; the category, action and label are fixed.
    return GenericEvent(
        category = "game",
        action = "clickButton",
        label = "game.clickbutton",
        params = mapOf("value" to button.value),
    )
}
fun gameDetailScreen(): ProductProvider = TypedScreen(
    screenName = "vnnVsadit",
    screenType = ScreenRoute.GAME_DETAIL,
)
