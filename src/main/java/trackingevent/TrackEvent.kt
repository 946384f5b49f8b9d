package trackingevent

import analytics.events.AnalyticsEvent

/** An event of a screen: its category (screen and action, "aml.close"), action, label, value and custom dimensions. */
class TrackEvent(
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val values: String? = null,
    private val customDimensions: Map<String, String>? = null,
) : AnalyticsEvent {
    override fun screen(): String = category.substringBefore('.')

    override fun action(): String = action

    override fun label(): String? = label

    override fun extras(): Map<String, String>? = customDimensions

    override fun category(): String = category

    override fun value(): String? = values
}
