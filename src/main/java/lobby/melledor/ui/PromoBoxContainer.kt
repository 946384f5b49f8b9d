/*
 * Draws one lobby promo box by its LobbyBanner case: a Banner uses BannerComponent and
 * LiveStreamBox uses LiveStreamComponent. Either click passes the same promoBox back to
 * onPromoBoxClicked, and modifier goes to whichever component is drawn.
 */
package lobby.melledor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.betting.types.LobbyBanner
import lobby.ui.LiveStreamComponent

@Composable
fun PromoBoxContainer(
    promoBox: LobbyBanner,
    onPromoBoxClicked: (LobbyBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    when (promoBox) {
        is LobbyBanner.Banner -> {
            BannerComponent(
                banner = promoBox,
                onBannerClicked = { onPromoBoxClicked.invoke(promoBox) },
                modifier = modifier
            )
        }

        LobbyBanner.LiveStreamBox -> {
            LiveStreamComponent(
                onLiveStreamClicked = { onPromoBoxClicked.invoke(promoBox) },
                modifier = modifier
            )
        }
    }
}
