package app.model.title

/**
 * Singleton: the title that the lottery's own name gives. Every DurationTitle is equal.
 */
data object DurationTitle : BoardItemDefaults()
