/*
 * Maps BannerTypeCode values to their JSON labels for Moshi; reading searches the same map that
 * writing looks up directly.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.consent3.BannerTypeCode

internal object BannerTypeCodeAdapter {
    private val labels = mapOf(
        BannerTypeCode.PLAYER_LOBBY_BANNERS to "PlayerLobbyBanners",
        BannerTypeCode.PLAYER_SPECIAL_EVENTS to "PlayerSpecialEvents",
        BannerTypeCode.PLAYER_POPUPS to "PlayerPopups"
    )

    @FromJson
    fun fromJson(value: String): BannerTypeCode? {
        // Case matters: "playerPopups" yields null.
        return labels.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: BannerTypeCode): String? {
        return labels[setId]
    }
}
