package tracking

import app.tracking4.DefaultTracker
import screendata.ScreenDataProvider
import trackingevent.TrackEvent

/** A screen's tracking through the program's tracker: the screen shown, and the events on it. */
class Tracker(private val tracker: DefaultTracker) {
    fun trackScreen(screenData: ScreenDataProvider) = tracker.track(screenData)

    fun track(screenData: ScreenDataProvider, trackEvent: TrackEvent) = tracker.track(screenData, trackEvent)
}
