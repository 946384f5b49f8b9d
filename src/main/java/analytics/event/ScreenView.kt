/*
 * Records a screen view with type SCREENVIEW, carrying only app, user and an optional screen.
 * Equality and hashing cover just these three values.
 */
package analytics.event

import app.AppInfo
import app.account.status.UserData
import app.screen.ScreenData

class ScreenView(
    override val app: AppInfo,
    override val user: UserData,
    override val screen: ScreenData?,
) : AnalyticsEvent {
    override val type: String
        get() = "SCREENVIEW"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenView) return false

        if (app != other.app) return false
        if (user != other.user) return false
        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + user.hashCode()
        // A null screen adds 0, so views with no screen for the same app and user are equal and
        // hash alike.
        result = 31 * result + (screen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenView(app=$app, user=$user, screen=$screen)"
    }
}
