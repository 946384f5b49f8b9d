package analytics.event

/**
 * An event handed to every tracking listener; type names its kind ("EVENT", "SCREENVIEW").
 */
interface AnalyticsEvent {
    val type: String
}
