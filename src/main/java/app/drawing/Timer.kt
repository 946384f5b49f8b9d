/*
 * Marker carrying remaining and estimated draw time as kotlin Durations.
 */
package app.drawing

import kotlin.time.Duration

data class Timer(
    val remainingDuration: Duration,
    val estimatedDrawDuration: Duration,
) : DrawMarker
