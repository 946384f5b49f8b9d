/*
 * Holds the default headers and the lenient JSON setup that both panic button HTTP clients use.
 */
package app.exclusion

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import kotlinx.serialization.json.Json
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import java.util.UUID

internal fun DefaultRequest.DefaultRequestBuilder.applyDefaultHeaders(
    subscriptionKey: String,
    appHeadersProvider: ParamsProvider,
    playerIdProvider: NameProvider,
) {
    header("Ocp-Apim-Subscription-Key", subscriptionKey)
    header("Referer", "mobileapp")
    // A UUID string is 36 characters in 8-4-4-4-12 groups, so take(24) keeps the first four groups
    // and ends with a hyphen.
    header("X-BTMID", UUID.randomUUID().toString().take(24))
    appHeadersProvider.getParams().forEach { (key, value) -> header(key.toString(), value) }
    // The player ID header is added only when getName() is non-null.
    playerIdProvider.getName()?.let { header("X-PLAYER-ID", it) }
}

/** JSON configuration shared by the panic button HTTP clients. */
internal fun createJsonConfig(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
