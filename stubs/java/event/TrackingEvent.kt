package event

/** Stand-in analytics vocabulary (see tracker.Tracker): a click event by its name, category and action. */
data class TrackingEvent(val name: String, val category: String, val action: String)

typealias ClickEvent = TrackingEvent
