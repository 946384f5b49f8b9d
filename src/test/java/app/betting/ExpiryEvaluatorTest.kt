/*
 * Checks the countdown state for a null remaining time, 298 seconds and 65 seconds, each with a 5
 * minute limit.
 */
package app.betting

import app.betting.types.CountdownState
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpiryEvaluatorTest {
    @Test
    fun countdownIsUnknownDrawingOrMinutesAndSeconds() {
        assertEquals(CountdownState.Unknown, ExpiryEvaluator.evaluateExpiry(null, 5.minutes))
        assertEquals(CountdownState.Drawing, ExpiryEvaluator.evaluateExpiry(298.seconds, 5.minutes))
        // 65 seconds is shown as minutes and two-digit seconds, 1:05.
        assertEquals(CountdownState.Countdown("1:05"), ExpiryEvaluator.evaluateExpiry(65.seconds, 5.minutes))
    }
}
