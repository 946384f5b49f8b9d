package app.playerdata

import app.brand2.NameProvider
import app.brand2.ParamsProvider
import app.playerinfo.PlayerInfoDataSource
import cz.garrimex.playerinfo.model.api.PlayerInfo

/**
 * Wraps [PlayerInfoDataSource] and returns only the content of the first response,
 * or null when there is none.
 */
class PlayerInfoRepository(
    configuration: PlayerDataConfiguration,
    headersProvider: ParamsProvider,
    playerIdProvider: NameProvider,
) {
    /**
     * Built once per repository from the same three collaborators.
     */
    private val dataSource = PlayerInfoDataSource(
        configuration,
        headersProvider,
        playerIdProvider,
    )

    /**
     * Responses after the first are dropped. An empty result and a first response with null
     * content both return null.
     */
    suspend fun fetchContent(
        playerId: String?,
    ): PlayerInfo? {
        return dataSource
            .fetchPlayerInfo(playerId)
            .firstOrNull()
            ?.content
    }
}
