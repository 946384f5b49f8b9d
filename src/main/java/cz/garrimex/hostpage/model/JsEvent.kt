/*
 * Holds an event's name and payload; either may be null.
 */
package cz.garrimex.hostpage.model

data class JsEvent(
    val eventData: JsEventData?,
    val eventName: EventName?,
)
