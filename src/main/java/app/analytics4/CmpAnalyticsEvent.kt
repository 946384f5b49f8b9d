package app.analytics4

import analytics.events.AnalyticsEvent

class CmpAnalyticsEvent(
    override val action: String,
    override val label: String,
    override val extras: Map<String, Any>? = null,
    override val value: String? = null,
) : AnalyticsEvent {
    /**
     * Every event of this type reports the same screen.
     */
    override val screen: String
        get() = "cmp"

    companion object {
        /**
         * For example, true gives "init.logged".
         */
        fun initEventName(loggedIn: Boolean) =
            if (loggedIn) "init.logged" else "init.anonymous"
    }
}
