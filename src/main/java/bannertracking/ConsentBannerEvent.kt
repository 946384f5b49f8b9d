package bannertracking

import analytics.events.AnalyticsEvent

/** The consent banner's tracking event, reported under the "consents" screen. */
class ConsentBannerEvent(private val action: String, private val label: String) : AnalyticsEvent {
    override fun screen(): String = "consents"

    override fun action(): String = action

    override fun label(): String = label

    companion object {
        /** The banner's label tells a logged-in user's banner from a logged-out one's. */
        fun labelFor(isLoggedIn: Boolean): String = if (isLoggedIn) "loggedIn" else "loggedOut"
    }
}
