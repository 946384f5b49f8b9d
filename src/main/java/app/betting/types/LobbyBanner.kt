/*
 * Describes two lobby banner kinds: a themed banner with optional body, images and button, or a
 * fixed live-stream box.
 */
package app.betting.types

import lobby.networking.BannerTheme

sealed interface LobbyBanner {
    data class Banner(
        val title: String,
        val body: String?,
        val iconUrl: String?,
        val backgroundImageUrl: String?,
        val theme: BannerTheme,
        val buttonText: String?,
        val buttonLink: String?,
        val buttonDeeplink: String?
    ) : LobbyBanner {
        /**
         * headline just mirrors title and is set once at construction.
         */
        val headline = title
    }

    data object LiveStreamBox : LobbyBanner {
        val label = "Live stream box"
    }
}
