/*
 * Fetches the server's clock as an Instant for callers that should not trust the device time. The
 * client has no content negotiation, so the response is read as plain text and parsed by hand.
 */
package app.exclusion

import app.brand2.ParamsProvider
import app.brand2.NameProvider
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class ServerTimeApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {
    /**
     * The client is created on the first call and shared by later ones.
     */
    private val client: Lazy<HttpClient> = lazy(::createClient)

    private fun createClient(): HttpClient =
        HttpClient { configureClient() }

    private fun HttpClientConfig<*>.configureClient() {
        defaultRequest {
            // No base URL is set here, so getServerTime builds the full address itself.
            applyDefaultHeaders(
                subscriptionKey = subscriptionKey,
                appHeadersProvider = appHeadersProvider,
                playerIdProvider = playerIdProvider,
            )
        }
    }

    // Falls back to the device clock when the server time cannot be fetched or parsed.
    suspend fun getServerTime(): Instant = try {
        client.value.get("${baseUrl}time").body<String>()
            .removeSurrounding("\"")
            .let(LocalDateTime::parse)
            .toInstant(TimeZone.of("Europe/Prague"))
    } catch (e: Exception) {
        // Records the message and stack trace before returning the device time.
        Log.e("Server time", e.message, e)
        Clock.System.now()
    }
}
