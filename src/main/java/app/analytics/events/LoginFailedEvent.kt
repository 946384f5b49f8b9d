/*
 * Analytics event for a failed login: action "loginFailed" on screen "player", labelled with the
 * method's value.
 */
package app.analytics.events

import analytics.events.AnalyticsEvent

class LoginFailedEvent(
    private val type: app.analytics.events.LoginMethod
) : AnalyticsEvent {
    override fun action(): String = "loginFailed"
    override fun label(): String = type.value
    override fun screen(): String = "player"
}
