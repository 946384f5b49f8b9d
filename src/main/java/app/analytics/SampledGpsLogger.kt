package app.analytics

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsLogger
import kotlin.random.Random

/**
 * Forwards only events whose name starts with "gps", and only when this process was chosen by the
 * sampling draw.
 */
internal class SampledGpsLogger(context: Context) {

    private val logger = AnalyticsLogger(context)

    fun logEvent(eventName: String?, params: Bundle?) {
        if (sampled && eventName.isGpsEvent()) {
            logger.log(eventName, params)
        }
    }

    /**
     * A null event name counts as not a GPS event, so it is never logged.
     */
    private fun String?.isGpsEvent() = this?.startsWith("gps") ?: false

    companion object {
        // Decided once per process, so only a small random share of processes forwards events
        private val sampled = Random.nextDouble() <= 0.0001
    }
}
