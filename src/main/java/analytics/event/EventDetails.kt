package analytics.event

/**
 * The parts of a custom event beside app, user and screen: what was done, where, and its extras.
 */
interface EventDetails {
    val category: String
    val action: String
    val label: String
    val properties: Map<String, Any?>
}
