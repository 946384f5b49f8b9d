package loginmethod

import analytics.events.AnalyticsEvent
import app.analytics.events.LoginMethod

/** A login method (such as biometry) that the user switched on; reported as LoginEvent is, under "player". */
class LoginMethodActivatedEvent(private val method: LoginMethod) : AnalyticsEvent {
    override fun screen(): String = "player"

    override fun action(): String = "loginMethodActivated"

    override fun label(): String = method.value
}

/** A login method that the user declined when it was offered. */
class LoginMethodDeclinedEvent(private val method: LoginMethod) : AnalyticsEvent {
    override fun screen(): String = "player"

    override fun action(): String = "loginMethodDeclined"

    override fun label(): String = method.value
}
