package tracking

import app.errors2.ProductProvider
import app.tracking4.BaseTracker

/** Reports an error shown on a screen: the error's provider stands as the screen of the event. */
fun BaseTracker.trackError(error: ProductProvider) = track(error)
