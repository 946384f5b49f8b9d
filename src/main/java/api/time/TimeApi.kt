package api.time

import at.GET
import java.time.LocalDateTime

/**
 * The endpoint path is relative to the client's base URL.
 */
interface TimeApi {

    @GET("time/")
    suspend fun getTime(): LocalDateTime?
}
