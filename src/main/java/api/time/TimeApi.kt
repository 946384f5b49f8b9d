/*
 * Retrofit call that suspends until the time/ endpoint returns a date-time, possibly null.
 */
package api.time

import retrofit2.http.GET
import java.time.LocalDateTime

interface TimeApi {

    @GET("time/")
    suspend fun getTime(): LocalDateTime?
}
