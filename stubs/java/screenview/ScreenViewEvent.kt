package screenview

import section.Section

/** Stand-in analytics vocabulary (see tracker.Tracker): a screen view of a section's screen. */
data class ScreenViewEvent(val section: Section, val screenName: String)
