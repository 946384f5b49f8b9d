package app.exclusion

/** The self-exclusion type sent as SelfExclusionTypeID (the ids are this app's and its stand-in server's). */
enum class ExclusionKind(val value: Int) { PANIC_BUTTON(1), PERIOD(2), PERMANENT(3) }
