/*
 * Declares one PUT request that places the player id and token in the path. Returning Response
 * lets the caller check the status code itself.
 */
package fcm.registration

import retrofit2.http.PUT
import retrofit2.Response
import retrofit2.http.Path

interface FcmRegistrationApi {
    @PUT("user/{playerId}/authKeyType/dehapp/token/{token}")
    suspend fun registerToken(
        @Path("playerId") playerId: String,
        @Path("token") token: String
    ): Response<Unit>
}
