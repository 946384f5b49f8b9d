package screendata

/** A screen's tracking data: the program's product provider. */
typealias ScreenDataProvider = app.errors2.ProductProvider
