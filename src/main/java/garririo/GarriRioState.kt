package garririo

import androidx.compose.runtime.Composable

/** The responsible-gaming hub's rows (GarriRioViewModel lists them; GarriRio gives each its title). */
enum class GamingItem { NET_LOSS, RG_LIMITS, PERMANENT_EXCLUSION }

/** The hub's screen: loading, then its rows. */
sealed class ScreenState {
    data object Loading : ScreenState()
    data class Loaded(val items: List<GamingItem>) : ScreenState()
}

/** The hub as GarriRioFragment shows it: GarriRioScreen for this state. */
@Composable
fun ScreenState.showScreen(onItemClick: (GamingItem) -> Unit) = GarriRioScreen(screen = this, onItemClick = onItemClick)
