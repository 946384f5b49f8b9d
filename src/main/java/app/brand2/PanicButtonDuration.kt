package app.brand2

import kotlin.time.Duration

/** The exclusion's own length (amount and unit) with the time that is still left of it. */
class PanicButtonDuration(val totalDuration: Int, val totalDurationUnit: String, val duration: Duration)
