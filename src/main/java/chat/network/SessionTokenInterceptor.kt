/*
 * OkHttp interceptor that refreshes tickets from the repository before every request and, when a
 * user comes back, adds its session token and player id headers.
 */
package chat.network

import app.user.data.TicketRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionTokenInterceptor(private val userDao: TicketRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until the suspending refresh returns, once
        // for each request.
        val user = runBlocking { userDao.refreshTickets() }
        val requestBuilder = chain.request().newBuilder()

        // When the user is null, the request goes out without either header.
        if (user != null) {
            requestBuilder.header(TOKEN, user.token)
            requestBuilder.header(PLAYER_ID, user.playerId)
        }

        return chain.proceed(requestBuilder.build())
    }

    private companion object {
        const val TOKEN = "X-SESSION-TOKEN"
        const val PLAYER_ID = "X-PLAYER-ID"
    }
}
