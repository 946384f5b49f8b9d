package app.update

import retrofit2.Response
import retrofit2.http.GET

/** The connectivity check: a GET of the ping Retrofit's base address (the setting connectivity_check_url). */
interface PingService {
    @GET("./")
    suspend fun ping(): Response<Unit>
}
