package section

/** Stand-in analytics vocabulary (see tracker.Tracker): the app's sections that screen views name. */
enum class Section { LOYALTY }
