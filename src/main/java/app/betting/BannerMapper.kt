/*
 * Maps a pop-over DTO to a lobby banner: stream pop-overs become the live-stream box, and all
 * others copy their banner fields into a Banner.
 */
package app.betting

import app.betting.types.LobbyBanner
import lobby.model.PopOverDto
import lobby.networking.PopOverPromoType

class BannerMapper {
    fun mapBanner(dto: PopOverDto): LobbyBanner =
        if (dto.type == PopOverPromoType.STREAM) {
            LobbyBanner.LiveStreamBox
        } else {
            // A non-stream pop-over with a null banner also falls back to the live-stream box, and
            // a null title becomes an empty string.
            dto.banner?.let { banner ->
                LobbyBanner.Banner(
                    title = banner.title.orEmpty(),
                    body = banner.text,
                    iconUrl = banner.icon,
                    backgroundImageUrl = banner.image,
                    theme = banner.theme,
                    buttonText = banner.buttonText,
                    buttonLink = banner.buttonLink,
                    buttonDeeplink = banner.buttonDeepLink,
                )
            } ?: LobbyBanner.LiveStreamBox
        }
}
