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
    override val action: String,
    override val label: String? = null,
    private val params: Map<String, String>? = null,
) : AnalyticsEvent {

    /** Additional parameters for the event. */
    override val extras: Map<String, String>?
        get() = params

    /** Screen where the event occurred. */
    override val screen: String
        get() = "panicButton"
}
