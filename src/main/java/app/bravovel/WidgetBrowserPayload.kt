/*
 * Carries a widget together with an optional player id and session token.
 */
package app.bravovel

import cz.garrimex.hostpage.widget.Widget

data class WidgetBrowserPayload(
    val widget: Widget,
    val playerId: String?,
    val sessionToken: String?
)
