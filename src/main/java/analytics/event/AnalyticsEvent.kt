package analytics.event

import app.AppInfo
import app.account.status.UserData
import app.screen.ScreenData

/**
 * An event handed to every tracking listener; type names its kind ("EVENT", "SCREENVIEW").
 */
interface AnalyticsEvent {
    val type: String
    val app: AppInfo
    val user: UserData
    val screen: ScreenData?
}
