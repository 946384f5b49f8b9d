package outage

import api.time.TimeApi
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

class OutageChecker(private val apiServices: TimeApi) {

    suspend fun fetchServerTime(): LocalDateTime {
        return apiServices.getTime()!!
    }

    suspend fun isInOutage(
        outageTimeInterval: OutageTimeInterval
    ): Boolean {
        return withTimeout(timeout){

            val serverDateTime = fetchServerTime()
            var outageStart = outageTimeInterval.outageStartTime.atDate(serverDateTime.toLocalDate())

            // if the current server hour is not past the end hour of the interval,
            // the currently checked interval started a day before
            if (serverDateTime.hour <= outageTimeInterval.outageEndTime.hour) {
                outageStart = outageStart.minusDays(1)
            }
            // The end is always one day after the start. For 23:00–01:00 at 00:30, the start
            // becomes yesterday 23:00 and the end today 01:00.
            val outageEnd = outageTimeInterval.outageEndTime.atDate(outageStart.toLocalDate()).plusDays(1)
            // Both bounds are exclusive.
            serverDateTime.isAfter(outageStart) && serverDateTime.isBefore(outageEnd)
        }
    }
    companion object{
        private val timeout = 3.seconds
    }

}
