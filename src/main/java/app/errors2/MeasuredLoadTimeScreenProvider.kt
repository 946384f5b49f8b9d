/*
 * Describes a screen together with its measured load time. startTimer and then stopTimer must run
 * in that order before product reports a meaningful loadTime. Both read
 * SystemClock.elapsedRealtime, which is monotonic, so wall-clock changes don't skew the result.
 */
package app.errors2

import analytics.event.EmptyGameCode
import analytics.event.GameCode
import app.model.enums.OrderData
import app.screen.ScreenData
import app.screen.ScreenRoute
import android.os.SystemClock
import java.math.BigDecimal

data class MeasuredLoadTimeScreenProvider(
    private val screenType: ScreenRoute,
    private val screenName: String,
    private val gameCode: GameCode = EmptyGameCode,
    private val revenue: BigDecimal? = null,
): ProductProvider {
    /**
     * These fields sit outside the constructor, so data-class equals, hashCode and copy ignore
     * them, and a copy starts untimed.
     */
    private var startTime: Long? = null
    /**
     * This stays 0 until stopTimer runs, so reading product earlier reports a load time of 0.
     */
    private var elapsedMillis: Long = 0

    override val product: ScreenData get() =
        ScreenData(
            type                        = screenType,
            screenName                  = screenName,
            gameCode                    = gameCode,
            loadTime                    = elapsedMillis,
            orderData                   = if (revenue != null) OrderData(null, revenue) else null,
        )

    fun startTimer() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stopTimer() {
        // Throws IllegalStateException if startTimer was never called.
        val start = checkNotNull(startTime) {
            "Issue with time measure, maybe you forgot to call start()?"
        }
        // For example, a start at 1000 and a stop at 1350 give 350, and a second stop measures
        // again from the same start.
        elapsedMillis = SystemClock.elapsedRealtime() - start
    }
}
