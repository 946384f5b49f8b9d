/*
 * Describes one analytics event on the cmp screen. It returns the constructor values unchanged,
 * and a helper picks the init action name from the login state.
 */
package app.analytics4

import analytics.events.AnalyticsEvent

class CmpAnalyticsEvent(
    private val action: String,
    private val label: String,
    private val extras: Map<String, Any>? = null,
    private val value: String? = null,
) : AnalyticsEvent {
    override fun action(): String = action

    override fun label(): String = label

    override fun extras(): Map<String, Any>? = extras

    override fun value(): String? = value

    /**
     * Fixed for every instance, whatever the action or label.
     */
    override fun screen(): String = "cmp"

    companion object {
        fun initEventName(loggedIn: Boolean) =
            if (loggedIn) "init.logged" else "init.anonymous"
    }
}
