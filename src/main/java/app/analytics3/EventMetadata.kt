/*
 * Holds a session id, a timestamp and optional extra keys for an event.
 */
package app.analytics3

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any> = emptyMap()
)
