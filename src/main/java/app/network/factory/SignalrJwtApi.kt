/*
 * Declares the POST to login, relative to the base URL, which returns the response carrying the
 * hub JWT.
 */
package app.network.factory

import retrofit2.http.Body
import retrofit2.http.POST
import cz.garrimex.signalr.api.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.api.data.SignalrJwtTokenResponse

interface SignalrJwtApi {
    @POST("login")
    suspend fun login(@Body request: SignalrJwtTokenRequest): SignalrJwtTokenResponse
}
