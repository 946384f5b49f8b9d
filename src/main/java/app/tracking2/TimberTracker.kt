package app.tracking2

import analytics.event.AnalyticsEvent
import timber.log.Timber

/**
 * The listener that writes every tracked event to the log, beside the analytics listeners.
 */
class TimberTracker : TrackingListener {

    override suspend fun handleEvent(event: AnalyticsEvent) {
        Timber.tag("Tracking").d(event.toString())
    }
}
