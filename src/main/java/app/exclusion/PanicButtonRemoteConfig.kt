/*
 * Asks the app-config endpoint whether the panic button call-to-action should be shown for this
 * brand. A Ktor client with JSON decoding and the shared default headers is built lazily on the
 * first fetch. Any failure is logged and read as false, so callers never see an exception.
 */
package app.exclusion

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import app.brand2.Brand
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import android.util.Log
import panicbutton.model.response.PanicButtonShownResponse

internal class PanicButtonRemoteConfig(
    private val baseUrl: String,
    private val app: Brand,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {

    private val client by lazy { createClient() }

    /** Fetches boolean flag indicating if panic button CTA should be displayed. */
    suspend fun fetchPanicButtonShown(): Boolean {
        return try {
            // Plain concatenation adds no separator, so baseUrl must end in "/". A path of "cz"
            // gives the request baseUrl + "appconfig/panicbutton-cta-cz".
            client.get("$baseUrl" + "appconfig/panicbutton-cta-" + app.path)
                .body<PanicButtonShownResponse>().isPanicButtonShown
        } catch (e: Exception) {
            // Network, HTTP and decoding failures all end here, and each one hides the button.
            Log.e("Remote config", e.message, e)
            false
        }
    }

    private fun createClient() = HttpClient {
        configureClient()
    }

    private fun HttpClientConfig<*>.configureClient() {
        install(ContentNegotiation) {
            installJsonPlugin()
        }
        defaultRequest {
            configureDefaultRequest()
        }
    }

    private fun io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.installJsonPlugin() {
        json(createJsonConfig())
    }

    /**
     * Unlike PanicButtonApi, no default base URL is set, which is why fetchPanicButtonShown passes
     * a full URL.
     */
    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
        applyDefaultHeaders(
            subscriptionKey = subscriptionKey,
            appHeadersProvider = appHeadersProvider,
            playerIdProvider = playerIdProvider,
        )
    }
}
