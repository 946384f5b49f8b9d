/*
 * Describes host page settings as a serializable data class whose fields are written under the
 * SerialName keys, and assembles them through a nested Builder. The Builder gathers query
 * parameters in a map and vertical IDs in a list. Each secondary constructor seeds the map for one
 * kind of page, and later calls can overwrite or add keys. build joins the map into a URL-encoded
 * query string and the IDs into a comma-separated list. Brand, language, currency and platform
 * keep their defaults when built this way.
 */
package hostpage.internal

import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.hostpage.widget.Widget
import hostpage.vertical.VerticalId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.net.URLEncoder

@Serializable
@SerialName("cz.garrimex.hostpage.HostPagePreferences")
data class HostPagePreferences(
    @SerialName("BrandID")
    val brandId: String = "120",

    @SerialName("Language")
    val language: String = "CZE",

    @SerialName("Currency")
    val currency: String = "CZK",

    @SerialName("Platform")
    val platform: String = "A",

    @SerialName("BackgroundColor")
    val backgroundColor: String = "#ffe745",

    @SerialName("BackgroundProcessingSpinnerUrl")
    val spinnerUrl: String = "https://www.lottery.example/web/media/system/img/HPAppLoader.gif",

    @SerialName("IsGameStandaloneMode")
    val isGameStandaloneMode: Boolean = false,

    @SerialName("NativePlatform")
    val nativePlatform: String = "android",

    @SerialName("URLParams")
    val urlParams: String,

    @SerialName("GameVerticalID")
    val gameVerticalId: String,
) {
    class Builder(
        private var backgroundColor: String = "#ffe745",
        private var spinnerUrl: String = "https://www.lottery.example/web/media/system/img/HPAppLoader.gif",
        private val urlParamsMap: MutableMap<String, String?> = mutableMapOf(),
        private val gameVerticalIds: MutableList<VerticalId> = mutableListOf(),
        private var isGameStandaloneMode: Boolean = false,
    ) {
        constructor(widget: Widget) : this() {
            urlParamsMap["neodl"] = widget.value
        }

        /**
         * For example, gameId 42 yields GameID=42 beside neodl=Game and the play mode's query
         * value.
         */
        constructor(gameId: Int, playMode: PlayMode) : this() {
            urlParamsMap["neodl"] = "Game"
            urlParamsMap["GameID"] = gameId.toString()
            urlParamsMap["PlayMode"] = playMode.queryValue
        }

        constructor(subscriptionId: String, price: BigDecimal, isRecurrentPayment: Boolean) : this() {
            urlParamsMap["neodl"] = Widget.EXTERNAL_SUBSCRIPTION.value
            urlParamsMap["amount"] = price.toString()
            urlParamsMap["recurrentpayment"] = isRecurrentPayment.toString()
            urlParamsMap["subscriptionId"] = subscriptionId
        }

        fun setBackgroundColor(color: String): Builder = apply {
            this.backgroundColor = color
        }

        /**
         * Values are encoded with URLEncoder, so a space becomes a plus sign; keys are not
         * encoded. For example, {neodl=Game, playerid=null, GameID=42} becomes
         * neodl=Game&GameID=42, following map insertion order.
         */
        fun build(): HostPagePreferences {
            // Entries with null values are left out of the query string.
            val urlParams = urlParamsMap
                .filterValues { it != null }
                .map { "${it.key}=${URLEncoder.encode(it.value.orEmpty(), "UTF-8")}" }
                .joinToString("&")

            // An empty list gives an empty string; IDs 3 and 7 give "3,7".
            val verticalIds = gameVerticalIds.joinToString(",") { it.id.toString() }

            return HostPagePreferences(
                backgroundColor = backgroundColor,
                spinnerUrl = spinnerUrl,
                isGameStandaloneMode = isGameStandaloneMode,
                urlParams = urlParams,
                gameVerticalId = verticalIds,
            )
        }

        /**
         * Existing keys are overwritten by the incoming map, even with null, which then leaves
         * them out of the built query.
         */
        fun addQueryParams(mapOfQueries: Map<String, String?>): Builder = apply {
            urlParamsMap.putAll(mapOfQueries)
        }

        fun addVerticalIds(verticalIds: List<VerticalId>): Builder = apply {
            gameVerticalIds.addAll(verticalIds)
        }

        /**
         * Null arguments store null entries, so the parameter is omitted at build time and any
         * earlier value is cleared.
         */
        fun setPlayerSession(playerId: String?, sessionToken: String?): Builder = apply {
            urlParamsMap["playerid"] = playerId
            urlParamsMap["sessiontoken"] = sessionToken
        }

        fun setSpinnerUrl(url: String): Builder = apply {
            this.spinnerUrl = url
        }

        fun setGameStandaloneMode(isStandalone: Boolean): Builder = apply {
            isGameStandaloneMode = isStandalone
        }
    }
}
