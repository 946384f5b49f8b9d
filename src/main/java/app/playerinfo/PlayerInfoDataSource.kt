/*
 * Fetches one player's profile from the player-info API through a Ktor client that is built on
 * first use. The client's default request sets the base URL, the subscription-key header, each
 * pair the params provider gives and, only when the name provider returns a name, the X-PLAYER-ID
 * header. fetchPlayerInfo decodes the single response and wraps it in a list.
 */
package app.playerinfo

import app.brand2.NameProvider
import app.brand2.ParamsProvider
import app.playerdata.PlayerDataConfiguration
import cz.garrimex.playerinfo.model.api.PlayerInfoResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Client of the player-info API: the player's profile, sent with the subscription key, the app's
 * headers and the player id.
 */
internal class PlayerInfoDataSource(
    private val configuration: PlayerDataConfiguration,
    private val headersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {
    private val client by lazy {
        HttpClient {
            // JSON fields the response model lacks are skipped instead of failing the decode.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest {
                url(configuration.baseUrl)
                header("Ocp-Apim-Subscription-Key", configuration.subscriptionKey)
                headersProvider.params.forEach { (key, value) -> header(key.toString(), value) }
                playerIdProvider.name?.let { header("X-PLAYER-ID", it) }
            }
        }
    }

    /**
     * The relative path resolves against the base URL set in the default request.
     */
    suspend fun fetchPlayerInfo(playerId: String?): List<PlayerInfoResponse> =
        listOf(client.get("players/$playerId").body<PlayerInfoResponse>())
}
