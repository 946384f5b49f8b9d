/*
 * Analytics event for a successful login: action "login" on screen "player", labelled with the
 * method's value.
 */
package app.analytics.events

import analytics.events.AnalyticsEvent

class LoginEvent(
    private val type: app.analytics.events.LoginMethod
) : AnalyticsEvent {
    override fun action(): String = "login"
    override fun label(): String = type.value
    override fun screen(): String = "player"
}
