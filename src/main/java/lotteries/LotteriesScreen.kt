package lotteries

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import app.draw.tile.ImageSize
import app.draw.tile.TileItem
import app.homepage.melvedor.TallLotteryTile

/**
 * The list of lotteries: the home page's tiles, in home's columns (one on a narrow screen, two from 400dp).
 * A tile's tap opens its link, its quick-bet panel bets; pulling the list down loads it again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LotteriesScreen(
    uiState: List<ImageSize>,
    onHomepageItemClick: (ImageSize) -> Unit,
    onTileItemClick: (TileItem) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val refreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(modifier.pullRefresh(refreshState)) {
        LazyVerticalGrid(columns = GridCells.Fixed(integerResource(cz.garrimex.loterie.R.integer.homepage_columns))) {
            items(uiState.filterIsInstance<TileItem>()) { tile ->
                TallLotteryTile(tile, onClick = { onHomepageItemClick(tile) }, onDetail = { onTileItemClick(tile) })
            }
        }
        PullRefreshIndicator(false, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
