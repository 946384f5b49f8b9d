package app.analytics.events

import analytics.events.AnalyticsEvent

class LoginFailedEvent(
    private val type: app.analytics.events.LoginMethod
) : AnalyticsEvent {
    /**
     * Differs from LoginEvent only in its action.
     */
    override val action: String = "loginFailed"
    override val label: String = type.value
    override val screen: String = "player"
}
