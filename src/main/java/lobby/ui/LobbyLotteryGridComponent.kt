/*
 * Lays out lottery items in a wrapping row with at most three items per row. Each tile's width
 * comes from the caller's constraints, not from measuring. Each LotteryItem is turned into tile
 * inputs, and a null teaser URL or text becomes an empty string. A tap returns the item's
 * underlying LobbyLottery.
 */
package lobby.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.betting.types.LotteryItem
import app.mapping.lottery.toLotteryTag
import app.ui.theme.AppDimens
import cz.garrimex.data.lobby.LobbyLottery

/**
 * Draw a grid of [lotteries].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun LobbyLotteryGridComponent(
    lotteries: List<LotteryItem>,
    constraints: Constraints,
    onLotteryClicked: (LobbyLottery) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With maxItemsInEachRow set to 3, the row wraps after every third tile, so 7 items form rows
    // of 3, 3 and 1. SpaceBetween spreads any leftover width between the tiles.
    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = 3,
    ) {
        // The density converts the pixel width in the constraints into dp.
        val density = LocalDensity.current
        // The width is worked out for each item: maxWidth in pixels is integer-divided by 3,
        // converted to dp, and then SpacingXxs is subtracted. For example, 1080px at density 3
        // gives 360px, which is 120dp, minus SpacingXxs.
        lotteries.forEach { lottery ->
            val itemWidth = with(density) { (constraints.maxWidth / 3).toDp() } - AppDimens.SpacingXxs

            // aspectRatio(0.75f) makes the height equal to the width divided by 0.75, so a
            // 120dp-wide tile is 160dp tall. The padding comes after the size, so it insets the
            // tile's content inside those bounds.
            LotteryTileComponent(
                lottery = lottery.lottery.toLotteryTag(),
                imageUrl = lottery.teaserImageUrl ?: "",
                state = lottery.countdownState,
                description = lottery.teaserText ?: "",
                onLotteryClicked = {
                    onLotteryClicked(lottery.lottery)
                },
                modifier = Modifier
                    .width(itemWidth)
                    .aspectRatio(0.75f)
                    .padding(AppDimens.SpacingL),
            )
        }
    }
}
