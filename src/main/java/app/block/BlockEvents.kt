package app.block

import analytics.events.AnalyticsEvent
import app.tracking4.DefaultTracker

/**
 * Abstract class for block events.
 */
abstract class BlockEvents {

    /** Tracker instance for logging events. */
    protected abstract val tracker: DefaultTracker

    /** Logs a block game event. */
    abstract fun showBlockGame()
    /** Logs a resend email event. */
    abstract fun showResendEmail()
    /** Logs a code verification event. */
    abstract fun showCodeVerification()

    /**
     * Sends an analytics event using the tracker.
     */
    protected fun sendEvent(eventDataProvider: AnalyticsEvent) {
        // Every block event goes through this call, so all subclasses report with the same tracker
        // and a null first argument.
        tracker.track(null, eventDataProvider)
    }
}
