/*
 * Holds an anonymity flag, an optional player id and token, a tracking switch and a consent
 * string.
 */
package app.bravovel

data class WidgetSettings(
    val isAnonymous: Boolean,
    val playerId: String?,
    val token: String?,
    val isTrackingInWidgetsEnabled: Boolean,
    val wecomaConsents: String
)
