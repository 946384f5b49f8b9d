/*
 * Shows a progress indicator while the state is loading, then a titled, padded column of
 * full-width buttons with one button per loaded item, in list order. GarriRioScreen chooses the
 * branch from the state. Content maps each item to its title through itemTitleRes and passes
 * clicks back to the caller's onItemClick with the clicked item.
 */
package garririo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.AppResources
import ui.components.CircularProgress
import ui.components.SectionTitle
import app.ui.theme.AppDimens
import app.ui.theme.AppButton as Button

@Composable
private fun Content(
    screen: ScreenState.Loaded,
    modifier: Modifier = Modifier,
    onItemClick: (GamingItem) -> Unit = {},
) {
    Column(modifier = modifier.padding(horizontal = AppDimens.page())) {
        SectionTitle(text = stringResource(AppResources.STRING_Y))

        screen.items.forEach { item ->
            val onClick = remember(onItemClick, item) {
                { onItemClick(item) }
            }

            Button(
                onClick = onClick,
                text = stringResource(itemTitleRes(item)),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun GarriRioScreen(
    screen: ScreenState,
    modifier: Modifier = Modifier,
    onItemClick: (GamingItem) -> Unit = {},
) {
    when (screen) {
        is ScreenState.Loaded -> Content(screen = screen, modifier = modifier, onItemClick = onItemClick)
        ScreenState.Loading -> CircularProgress(modifier = modifier.fillMaxSize())
    }
}

@StringRes
private fun itemTitleRes(item: GamingItem): Int {
    // This is an exhaustive when expression with no else, so a new GamingItem constant will not
    // compile until it gets a title resource here.
    return when (item) {
        GamingItem.NET_LOSS -> AppResources.STRING_W
        GamingItem.RG_LIMITS -> AppResources.STRING_V
        GamingItem.PERMANENT_EXCLUSION -> AppResources.STRING_X
    }
}
