package hostpage.internal

/**
 * The host page's settings for one screen (WidgetFragment builds it): the page's address, the parameters every load
 * carries (app, version, player, consents), the game verticals, whether the page shows its close button, and the
 * address of the app's style sheet for the page.
 */
data class HostPageConfig(
    val baseUrl: String,
    val init: Map<String, String?>,
    val games: List<String>,
    val showCloseBtn: Boolean,
    val cssResource: String,
)
