/*
 * Holds one analytics event's fields, which MHubTracker maps into a request.
 */
package app.analytics2

data class MHubEvent(
    val eventName: String,
    val eventLabel: String,
    val eventProperty1: String?,
    val appId: String,
    val screenName: String,
    val authKey: String
)
