package tracker

import androidx.lifecycle.LifecycleOwner
import event.TrackingEvent
import screenview.ScreenViewEvent

/**
 * Stand-in for the analytics service behind the loyalty card screens' tracking: it takes their screen views and
 * click events and sends them nowhere (no analytics service runs here).
 */
class Tracker {
    fun trackScreen(owner: LifecycleOwner, event: ScreenViewEvent) = Unit

    fun trackEvent(event: TrackingEvent) = Unit
}
