package fcm.registration

import at.p_2
import retrofit2.Response
import retrofit2.http.Path

interface FcmRegistrationApi {
    /**
     * Retrofit URL-encodes both path values before inserting them into this path.
     */
    @p_2("user/{playerId}/authKeyType/dehapp/token/{token}")
    suspend fun registerToken(
        @Path("playerId") playerId: String,
        @Path("token") token: String
    ): Response<Unit>
}
