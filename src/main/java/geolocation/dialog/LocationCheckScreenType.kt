package geolocation.dialog

/** The location check's screens are its results: the view model's state is the screen shown. */
typealias LocationCheckScreenType = LocationCheckResult
