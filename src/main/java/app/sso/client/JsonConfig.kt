package app.sso.client

import kotlinx.serialization.json.Json

/**
 * JSON format instance used by the SSO client.
 */
internal val json = Json {
    // These settings apply to every payload encoded with this shared instance.
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}
