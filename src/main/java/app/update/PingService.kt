package app.update

import retrofit2.Response
import retrofit2.http.GET

interface PingService {
    @GET("https://www.google.com/")
    suspend fun ping(): Response<Unit>
}
