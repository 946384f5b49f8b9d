package app.analytics.events

import analytics.events.AnalyticsEvent

class LoginEvent(
    private val type: app.analytics.events.LoginMethod
) : AnalyticsEvent {
    override val action: String = "login"
    /**
     * The label carries the login method's value. The screen is always player.
     */
    override val label: String = type.value
    override val screen: String = "player"
}
