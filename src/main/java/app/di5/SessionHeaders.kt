package app.di5

import api.gateway.ApiGatewayConfiguration
import kotlinx.coroutines.runBlocking

/**
 * Helper class that constructs headers for HTTP requests.
 */
class SessionHeaders(
	private val config: ApiGatewayConfiguration,
	private val sessionProvider: Mapper,
) {
	/**
	 * Builds the headers for the HTTP requests.
	 * @param addBetId Whether to add the "X-BTMID" header.
	 * @return The headers.
	 */
	fun buildHeaders(addBetId: Boolean = true): Map<String, String> {
		// Blocks the calling thread until the session lookup ends; no session means no
		// X-PLAYER-ID.
		val playerId: String? = runBlocking { sessionProvider.map()?.playerId }
		return buildMap<String, String> {
			if (addBetId) this["X-BTMID"] = generateBtmId()
			if (playerId != null) {
				this["X-PLAYER-ID"] = playerId
			}
			// Entries here can override the ids above; the keys set below override these.
			putAll(config.userAgentHeaders)
			this["X-USER-ID"] = "5573"
			this["Ocp-Apim-Subscription-Key"] = config.subscriptionKey
			this["Referer"] = config.referer
		}
	}
}
