package app.network.factory

import at.a_2
import at.o_2
import cz.garrimex.signalr.api.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.api.data.SignalrJwtTokenResponse

interface SignalrJwtApi {
    /**
     * The relative path resolves against the Retrofit base URL from
     * NotificationConfigProvider.baseUrl().
     */
    @o_2("login")
    suspend fun login(@a_2 request: SignalrJwtTokenRequest): SignalrJwtTokenResponse
}
