package app.lottery.timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The kotlin.time.Duration operations that ExpiryEvaluator and DurationFormatter (Java) call. The
 * stdlib compiles Duration's own members under mangled names that Java source cannot name; the
 * parameters are nullable so that Java hands over and gets back the boxed Duration.
 */
object DurationCalls {
    @JvmStatic
    @JvmName("minusSeconds")
    fun minusSeconds(duration: Duration?, seconds: Int): Duration? = duration?.minus(seconds.seconds)

    @JvmStatic
    @JvmName("isWithin")
    fun isWithin(value: Duration?, start: Duration?, end: Duration?): Boolean = value!! in start!!..end!!

    @JvmStatic
    @JvmName("wholeMinutes")
    fun wholeMinutes(duration: Duration?): Long = duration!!.inWholeMinutes

    @JvmStatic
    @JvmName("secondsComponent")
    fun secondsComponent(duration: Duration?): Int = duration!!.toComponents { _, seconds, _ -> seconds }
}
