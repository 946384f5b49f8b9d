package app.block

import analytics.events.AnalyticsEvent

/**
 * Block event data for analytics.
 *
 * @property action The action name for the event.
 * @property label Optional label for the event.
 * @property params Optional map of additional parameters.
 */
class BlockEventData(
    private val action: String,
    private val label: String? = null,
    private val params: Map<String, String>? = null,
) : AnalyticsEvent {

    override fun action(): String = action

    override fun label(): String? = label

    /** Additional parameters for the event. */
    override fun extras(): Map<String, String>? = params

    /** Screen where the event occurred. */
    override fun screen(): String = "panicButton"
}
