package panicbutton.model

/** A point in time sent by the self-exclusion service. */
typealias DateValue = kotlinx.datetime.Instant
