package app.model.title

/**
 * Singleton: the title of a bonus-number grid. Every BonusTitle is equal.
 */
data object BonusTitle : BoardItemDefaults()
