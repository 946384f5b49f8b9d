package app.model.title

/** The title of Lannoria's figures grid. */
data object FiguresGridInfo : BoardItemDefaults()
