package app.model.title

/**
 * Singleton: the plain title of a grid with no count to show. Every PlainTitle is equal.
 */
data object PlainTitle : BoardItemDefaults()
