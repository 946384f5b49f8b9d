package app.model.title

/** The title of Lannoria's sums grid. */
data object SumsGridInfo : BoardItemDefaults()
