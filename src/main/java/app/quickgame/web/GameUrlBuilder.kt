/*
 * Builds the game's start URL from the configured base address, adding consent parameters first,
 * then player credentials, then stake and duration as query parameters; each group is added only
 * when its inputs are present.
 */
package app.quickgame.web

import android.net.Uri
import app.tracking.WecomaConsentParamProvider
import cz.garrimex.loterie.rychlekacky.model.StakeAndDuration

class GameUrlBuilder(
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val rychleKackyConfiguration: RychleKackyConfiguration
) {
    suspend fun buildUrl(stakeAndDuration: StakeAndDuration?, playerId: String?, sessionToken: String?): String {
        val urlBuilder = Uri.parse(rychleKackyConfiguration.gameUrl()).buildUpon()

        consentsUriStrategy.apply(urlBuilder)

        // Credentials go in as a pair, so if either the ID or the token is null, neither parameter
        // is sent.
        if (playerId != null && sessionToken != null) {
            urlBuilder.appendQueryParameter("playerid", playerId)
            urlBuilder.appendQueryParameter("sessionToken", sessionToken)
        }

        val stake = stakeAndDuration?.stake
        val duration = stakeAndDuration?.duration

        // A null stakeAndDuration, or one missing its stake or its duration, leaves out both
        // parameters.
        if (stake != null && duration != null) {
            urlBuilder.appendQueryParameter("stake", stake.toInt().toString())
            urlBuilder.appendQueryParameter("duration", duration.toInt().toString())
        }

        return urlBuilder.build().toString()
    }

    private companion object UrlDefaults
}
